/*
 * Models what the country list screen can show as one of three immutable states: the full loaded
 * list, a filtered list, or a fetch error. Each subclass wraps one value and defines equals,
 * hashCode and toString over that value alone, so two states holding equal lists compare equal.
 * CountryMapsListViewModel posts CountriesFiltered, and FetchCountriesCoroutine posts Countries or
 * FetchError.
 */
package app.countrymap.list.viewmodel;

import app.data.Country;
import app.util.StringUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * State of the country list.
 */
public abstract class CountryListState {
    /**
     * The DefaultConstructorMarker parameter is never read, and subclasses pass null to it. Neither constructor stores
     * anything, so all data lives in the subclasses.
     */
    public CountryListState(DefaultConstructorMarker marker) {
    }

    public CountryListState() {
    }

    /**
     * Country data is loaded and the data state is ready.
     */
    public static final class Countries extends CountryListState {
        /**
         * Holds the list as given, not a copy, so later changes to that list object show through
         * this state.
         */
        public final List<Country> countries;

        public Countries(List<Country> list) {
            super(null);
            // A null list is rejected: it is passed to checkNotNullParameter, and if that returns,
            // throw null still raises a NullPointerException, so no instance ever holds null.
            if (list != null) {
                this.countries = list;
            } else {
                Intrinsics.checkNotNullParameter(list, "value");
                throw null;
            }
        }

        /**
         * Equality is decided by Intrinsics.areEqual on the two lists. hashCode below hashes the
         * same list, with 0 for null, and must stay in step with this.
         */
        public boolean equals(Object other) {
            // Identity is tested first; otherwise only another Countries with an equal list
            // matches, so a CountriesFiltered holding the same list is not equal to this.
            if (this != other) {
                if (other instanceof Countries) {
                    Countries otherCountries = (Countries) other;
                    if (Intrinsics.areEqual(this.countries, otherCountries.countries)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            List<Country> list = this.countries;
            if (list != null) {
                return list.hashCode();
            }
            return 0;
        }

        public String toString() {
            // The text has the form Countries(value=…), with the list rendered by its own
            // toString.
            StringBuilder sb = StringUtils.newBuilder("Countries(value=");
            sb.append(this.countries);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * The list only shows filtered countries.
     */
    public static final class CountriesFiltered extends CountryListState {
        public final List<Country> countries;

        /**
         * Unlike Countries, null is stored without a check; filterCountries passes a newly built
         * ArrayList, which may be empty.
         */
        public CountriesFiltered(List<Country> list) {
            super(null);
            this.countries = list;
        }

        /**
         * Two filter runs with the same result compare equal even though each builds its own list.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof CountriesFiltered) {
                    CountriesFiltered otherCountriesFiltered = (CountriesFiltered) other;
                    if (Intrinsics.areEqual(this.countries, otherCountriesFiltered.countries)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            List<Country> list = this.countries;
            if (list != null) {
                return list.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder sb = StringUtils.newBuilder("CountriesFiltered(value=");
            sb.append(this.countries);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * There was an error fetching the country list.
     */
    public static final class FetchError extends CountryListState {
        public final Exception exception;

        /**
         * The exception may be null, in which case hashCode gives 0 and toString prints null.
         */
        public FetchError(Exception exc) {
            super(null);
            this.exception = exc;
        }

        /**
         * Throwable does not override equals, so two FetchError states match only when they wrap
         * the same exception object, unless that exception's class defines its own equals.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof FetchError) {
                    FetchError otherFetchError = (FetchError) other;
                    if (Intrinsics.areEqual(this.exception, otherFetchError.exception)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            Exception exc = this.exception;
            if (exc != null) {
                return exc.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder sb = StringUtils.newBuilder("FetchError(exception=");
            sb.append(this.exception);
            sb.append(")");
            return sb.toString();
        }
    }
}
