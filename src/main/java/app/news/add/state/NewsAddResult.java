/*
 * Models the outcome of adding news as either a Success marker or a Failure holding the exception.
 * It has the same shape and methods as the message event types.
 */
package app.news.add.state;

import app.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class NewsAddResult {

    public NewsAddResult() {
        super();
    }

    public static final class Success extends NewsAddResult {

        /**
         * INSTANCE and the outer static Success field are two objects with no shared equals, so
         * tell results apart by type.
         */
        public static final Success INSTANCE = new Success();

        public Success() {
            super();
        }
    }

    public static final class Failure extends NewsAddResult {

        public final Exception exception;

        public Failure(Exception definedException) {
            super();
            this.exception = definedException;
        }

        @Override
        public final boolean equals(Object other) {
            // Through Intrinsics.areEqual, a null exception equals only another null one.
            return (this == other) || ((other instanceof Failure)
                    && Intrinsics.areEqual(this.exception, ((Failure) other).exception));
        }

        @Override
        public final int hashCode() {
            Exception exception = this.exception;
            // Returns 0 for a null exception, so hashing agrees with equals.
            return exception != null ? exception.hashCode() : 0;
        }

        @Override
        public final String toString() {
            // For example, an IOException with the message timeout prints as
            // Error(exception=java.io.IOException: timeout).
            return StringUtils.newBuilder("Error(exception=").append(this.exception).append(")")
                    .toString();
        }
    }

    // The states as values, the way the Kotlin callers name them (NewsAddResult.Success).
    public static final Success Success = new Success();
}
