/*
 * Describes the countries screen state as two field-free markers, Loading and Empty, each offered
 * as a shared instance.
 */
package app.country.viewmodel;

public abstract class CountryState {
    public static final class Loading extends CountryState {

        public static final Loading instance = new Loading();

        public Loading() {
        }

    }

    public static final class Empty extends CountryState {

        public static final Empty instance = new Empty();

        public Empty() {
        }

    }
}
