/*
 * Reports whether the last filterCountries run kept any country, as one of two singletons compared
 * by identity: NoMatches for an empty result, Matches otherwise.
 */
package app.countrymap.list.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FilterResult {

    public static final class Matches extends FilterResult {
        public static final Matches INSTANCE = new Matches();

        public Matches() {
            super(null);
        }
    }

    public static final class NoMatches extends FilterResult {
        public static final NoMatches INSTANCE = new NoMatches();

        public NoMatches() {
            super(null);
        }
    }

    public FilterResult(DefaultConstructorMarker marker) {
    }
}
