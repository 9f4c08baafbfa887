/*
 * Two-state progress flag set by FetchCountriesCoroutine: Loading when mapping begins and Finished
 * after success or failure. Each state is a shared singleton, and the marker constructor accepts
 * null.
 */
package app.ui.main;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FetchStatus {

    public FetchStatus(DefaultConstructorMarker marker) {
    }

    public static final class Loading extends FetchStatus {
        public static final Loading instance = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Finished extends FetchStatus {
        public static final Finished instance = new Finished();

        public Finished() {
            super(null);
        }
    }
}
