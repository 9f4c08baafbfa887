/*
 * Represents the list screen's selection as either the NoCountrySelected singleton or a
 * SelectedCountry wrapping one country, both posted by CountryMapsListViewModel.fetchCountry.
 * NoCountrySelected keeps Object's identity equality, so comparisons depend on INSTANCE being the
 * one posted. SelectedCountry compares by the wrapped country.
 */
package app.countrymap.list.viewmodel;

import app.data.Country;
import app.util.StringUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CountrySelection {

    public static final class NoCountrySelected extends CountrySelection {
        public static final NoCountrySelected INSTANCE = new NoCountrySelected();

        public NoCountrySelected() {
            super(null);
        }
    }

    public static final class SelectedCountry extends CountrySelection {
        public final Country country;

        /**
         * The country is stored unchecked; fetchCountry constructs it only with a found, non-null
         * country.
         */
        public SelectedCountry(Country country) {
            super(null);
            this.country = country;
        }

        /**
         * Equality is decided by Intrinsics.areEqual on the two countries. hashCode is the
         * country's own hash, or 0 for null.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SelectedCountry) {
                    SelectedCountry otherSelectedCountry = (SelectedCountry) other;
                    if (Intrinsics.areEqual(this.country, otherSelectedCountry.country)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Kept consistent with equals: equal countries give equal hashes, and a null country
            // hashes to 0.
            Country country = this.country;
            if (country != null) {
                return country.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder sb = StringUtils.newBuilder("CurrentCountry(value=");
            sb.append(this.country);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Both constructors store nothing; the subclasses call this marker form with null.
     */
    public CountrySelection(DefaultConstructorMarker marker) {
    }

    public CountrySelection() {
    }
}
