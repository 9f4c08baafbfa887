/*
 * Two-state marker for the by-status fetch: Started is set before the computation and Finished
 * after it, each a shared singleton carrying no data.
 */
package app.countries.chart.list.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class LoadingState {
    /**
     * Subclasses pass null here; the marker carries no value.
     */
    public LoadingState(DefaultConstructorMarker marker) {}

    public LoadingState() {}

    public static final class Started extends LoadingState {
        public static final LoadingState.Started INSTANCE = new LoadingState.Started();

        public Started() {
            super(null);
        }
    }

    public static final class Finished extends LoadingState {
        public static final LoadingState.Finished INSTANCE = new LoadingState.Finished();

        public Finished() {
            super(null);
        }
    }
}
