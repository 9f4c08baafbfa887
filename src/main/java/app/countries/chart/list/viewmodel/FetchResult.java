/*
 * Outcome of the by-status computation as three kinds: Success with the country total and counts
 * keyed by status style, a shared Loading singleton used for an empty input, and Failure wrapping
 * the caught exception. Success and Failure compare by value, so two results with equal contents
 * are equal and hash alike.
 */
package app.countries.chart.list.viewmodel;

import app.util.StringUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.notification.model.StatusStyle;

import java.util.Map;

public abstract class FetchResult {
    /**
     * Every subclass calls this through super(null); the argument is ignored.
     */
    public FetchResult(DefaultConstructorMarker marker) {}

    public FetchResult() {}

    public static final class Success extends FetchResult {
        public final int number;
        public final Map<StatusStyle, Integer> countriesByStatus;

        /**
         * number is the size of the input list; countriesByStatus maps each status style to how
         * many of those countries have it.
         */
        public Success(int number, Map<StatusStyle, Integer> countriesByStatus) {
            super(null);
            this.number = number;
            this.countriesByStatus = countriesByStatus;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof FetchResult.Success) {
                    FetchResult.Success other = (FetchResult.Success) o;
                    // Intrinsics.areEqual is null-safe, so two null maps compare equal and a null
                    // never throws here.
                    if (number == other.number && Intrinsics.areEqual(countriesByStatus, other.countriesByStatus)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Fields are combined with multiplier 31, a null map counting as 0; e.g. number 5 and
            // a map hashing to 7 give 5*31+7 = 162.
            int result = number * 31;
            Map<StatusStyle, Integer> countriesByStatus = this.countriesByStatus;
            return result + (countriesByStatus != null ? countriesByStatus.hashCode() : 0);
        }

        @Override
        public String toString() {
            return StringUtils.newBuilder("Data(number=").append(number).append(", countriesGroupedByStatus=").append(countriesByStatus).append(")")
                    .toString();
        }
    }

    public static final class Loading extends FetchResult {
        /**
         * Loading has no fields, so a single instance is shared and matches by identity.
         */
        public static final FetchResult.Loading INSTANCE = new FetchResult.Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Failure extends FetchResult {
        public final Exception exception;

        public Failure(Exception exception) {
            super(null);
            this.exception = exception;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof FetchResult.Failure) {
                    FetchResult.Failure other = (FetchResult.Failure) o;
                    // Throwable does not override equals, so unless an exception subclass does,
                    // only the same exception object makes two failures equal.
                    if (Intrinsics.areEqual(exception, other.exception)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Exception exception = this.exception;
            return exception != null ? exception.hashCode() : 0;
        }

        @Override
        public String toString() {
            return StringUtils.newBuilder("Error(exception=").append(exception).append(")").toString();
        }
    }
}
