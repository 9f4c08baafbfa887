/*
 * Marks the start and end of a notification fetch; both states are stateless singletons exposed as
 * INSTANCE, and observers tell them apart with instanceof.
 */
package app.splash.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FetchStatus {

    public FetchStatus() {
    }
    /**
     * The marker argument is ignored; subclasses pass null.
     */
    public FetchStatus(DefaultConstructorMarker marker) {

    }

    public static final class FetchFinished extends FetchStatus {
        public static final FetchFinished INSTANCE = new FetchFinished();

        public FetchFinished() {
            super(null);
        }
    }

    public static final class FetchStarted extends FetchStatus {
        public static final FetchStarted INSTANCE = new FetchStarted();

        public FetchStarted() {
            super(null);
        }
    }
}
