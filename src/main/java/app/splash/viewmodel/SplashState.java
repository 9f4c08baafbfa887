package app.splash.viewmodel;

import i.o.c.f_2;

/**
 * Splash screen phases; each is a stateless singleton, so observers only check the type.
 */
public abstract class SplashState {

    public SplashState() {
    }
    public SplashState(f_2 marker) {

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
}
