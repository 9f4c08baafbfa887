/*
 * Start and finish markers for the playing-countries fetch, kept apart from LoadingState so the
 * two coroutines report progress independently; both states are data-free singletons.
 */
package app.countries.chart.list.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class PlayingLoadingState {
    /**
     * This is the only constructor and its marker is ignored, so any new subclass must call
     * super(null).
     */
    public PlayingLoadingState(DefaultConstructorMarker marker) {}

    public static final class PlayingStarted extends PlayingLoadingState {
        public static final PlayingLoadingState.PlayingStarted INSTANCE = new PlayingLoadingState.PlayingStarted();

        public PlayingStarted() {
            super(null);
        }
    }

    public static final class PlayingFinished extends PlayingLoadingState {
        public static final PlayingLoadingState.PlayingFinished INSTANCE = new PlayingLoadingState.PlayingFinished();

        public PlayingFinished() {
            super(null);
        }
    }
}
