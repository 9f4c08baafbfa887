/*
 * Two splash screen states, Loading and Ready, matched by StateObserver with instanceof.
 */
package app.splash.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SplashState {

    public SplashState() {
    }
    public SplashState(DefaultConstructorMarker marker) {

    }

    public static final class Loading extends SplashState {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Ready extends SplashState {
        public static final Ready INSTANCE = new Ready();

        public Ready() {
            super(null);
        }
    }

    // The states as values, the way the Kotlin callers name them (SplashState.Loading).
    public static final Loading Loading = new Loading();
    /**
     * These are different objects from the INSTANCE singletons, and equality is by identity, so ==
     * between the two fails while instanceof checks still match.
     */
    public static final Ready Ready = new Ready();
}
