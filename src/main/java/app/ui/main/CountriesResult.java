/*
 * Outcome of turning a Firestore country snapshot into a list, set by FetchCountriesCoroutine into
 * MainViewModel.mutableResult. Success carries the sorted countries and Failure carries the
 * exception thrown on the way. Each subclass compares and hashes by its single field, and the
 * marker constructor only leads to the no-argument one.
 */
package app.ui.main;

import androidx.annotation.NonNull;

import app.data.Country;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CountriesResult {
    public CountriesResult() {
    }

    public CountriesResult(final DefaultConstructorMarker marker) {
        this();
    }

    public static final class Success extends CountriesResult
    {
        @NonNull
        public final List<Country> countries;

        public Success(@NonNull final List<Country> countries) {
            super(null);
            this.countries = countries;
        }

        @NonNull
        @Override
        public final String toString() {
            // The label printed is Countries, not Success, which matters when matching log text.
            return new StringBuilder("Countries(value=")
                .append(this.countries)
                .append(")")
                .toString();
        }

        @Override
        public final int hashCode() {
            final List<Country> countries = this.countries;
            // 0 only for a null list; otherwise the list's own hash.
            return (countries != null) ? countries.hashCode() : 0;
        }

        @Override
        public final boolean equals(final Object o) {
            // List equality is element by element in order, so the same countries in another order
            // give unequal Success values.
            return this == o || (o instanceof Success && Intrinsics.areEqual(this.countries, ((Success)o).countries));
        }
    }

    public static final class Failure extends CountriesResult
    {
        @NonNull
        public final Exception exception;

        public Failure(@NonNull final Exception exception) {
            super(null);
            this.exception = exception;
        }

        @NonNull
        @Override
        public final String toString() {
            // Printed as FetchError rather than Failure.
            return new StringBuilder("FetchError(exception=")
                    .append(this.exception)
                    .append(")")
                    .toString();
        }

        @Override
        public final int hashCode() {
            final Exception exception = this.exception;
            return (exception != null) ? exception.hashCode() : 0;
        }

        @Override
        public final boolean equals(final Object o) {
            return this == o || (o instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure)o).exception));
        }
    }
}
