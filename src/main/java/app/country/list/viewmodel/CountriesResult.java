/*
 * Wraps the outcome of loading countries into one of three result values that the list view model
 * publishes through LiveData: the full list, a filtered list, or the exception that stopped the
 * load. Each subclass holds one final field and compares by that field's equals. Countries rejects
 * a null value, while CountriesFiltered and FetchError accept one. Observers tell the cases apart
 * with instanceof, since the abstract base has no members of its own.
 */
package app.country.list.viewmodel;

import app.data.Country;
import app.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class CountriesResult {

    public CountriesResult() {
    }

    public static final class Countries extends CountriesResult {

        /**
         * Never null, because the constructor rejects null before assigning.
         */
        public final List<Country> value;

        public Countries(List<Country> value) {
            super();
            if (value == null) {
                // Throws Kotlin's null-parameter exception naming "value", so no Countries result
                // can hold a null list.
                Intrinsics.checkNotNullParameter(value, "value");
                throw null;
            }
            this.value = value;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (other instanceof CountriesResult.Countries) {
                    CountriesResult.Countries that = (CountriesResult.Countries) other;
                    // Intrinsics.areEqual is null-safe and defers to List.equals, so two results
                    // holding different list objects with the same countries in the same order are
                    // equal.
                    if (Intrinsics.areEqual(this.value, that.value)) {
                        return true;
                    }
                }

                return false;
            }
        }

        public int hashCode() {
            List<Country> value = this.value;
            // Since value is never null here, this is always the list's own hash, which agrees
            // with the list-based equals.
            return value != null ? value.hashCode() : 0;
        }

        public String toString() {
            // Produces text such as "Countries(value=[...])", using each country's toString.
            return StringUtils.newBuilder("Countries(value=").append(this.value).append(")").toString();
        }
    }

    public static final class CountriesFiltered extends CountriesResult {

        /**
         * May be null, since this constructor does no null check; equals and hashCode treat two
         * null values as equal with hash 0.
         */
        public final List<Country> value;

        public CountriesFiltered(List<Country> value) {
            super();
            this.value = value;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (other instanceof CountriesResult.CountriesFiltered) {
                    CountriesResult.CountriesFiltered that = (CountriesResult.CountriesFiltered) other;
                    if (Intrinsics.areEqual(this.value, that.value)) {
                        return true;
                    }
                }

                return false;
            }
        }

        public int hashCode() {
            List<Country> value = this.value;
            return value != null ? value.hashCode() : 0;
        }

        public String toString() {
            return StringUtils.newBuilder("CountriesFiltered(value=").append(this.value).append(
                    ")").toString();
        }
    }

    public static final class FetchError extends CountriesResult {

        /**
         * The exception that stopped the load. Equality relies on Exception.equals, which is
         * identity unless a subclass overrides it, so two separate failures with the same message
         * are not equal.
         */
        public final Exception exception;

        public FetchError(Exception exception) {
            super();
            this.exception = exception;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (other instanceof CountriesResult.FetchError) {
                    CountriesResult.FetchError that = (CountriesResult.FetchError) other;
                    if (Intrinsics.areEqual(this.exception, that.exception)) {
                        return true;
                    }
                }

                return false;
            }
        }

        public int hashCode() {
            Exception exception = this.exception;
            return exception != null ? exception.hashCode() : 0;
        }

        public String toString() {
            return StringUtils.newBuilder("FetchError(exception=").append(this.exception).append(
                    ")").toString();
        }
    }
}
