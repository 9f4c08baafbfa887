/*
 * Models the one-off outcome of sending a message. Success carries nothing, and Failure carries
 * the exception. The error observer tells the two apart with instanceof.
 */
package app.message.add.model;

import app.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"SpellCheckingInspection", "ClassName"})
public abstract class MessageAddEvent {

    public MessageAddEvent() {
        super();
    }

    public static final class Success extends MessageAddEvent {

        /**
         * INSTANCE and the outer static Success field are two separate objects, and Success does
         * not override equals. Compare events by type, not by reference or equals.
         */
        public static final Success INSTANCE = new Success();

        public Success() {
            super();
        }
    }

    public static final class Failure extends MessageAddEvent {

        public final Exception exception;

        public Failure(Exception definedException) {
            super();
            this.exception = definedException;
        }

        /**
         * Two failures are equal when they are the same object or hold equal exceptions. Two null
         * exceptions count as equal.
         */
        @Override
        public final boolean equals(Object other) {
            return this == other || (other instanceof Failure
                    && Intrinsics.areEqual(this.exception, ((Failure) other).exception));
        }

        @Override
        public final int hashCode() {
            // Hashes the exception, or returns 0 when it is null, which agrees with equals.
            Exception exception = this.exception;
            return exception != null ? exception.hashCode() : 0;
        }

        @Override
        public final String toString() {
            // Produces text of the form Error(exception=...), with the exception's own string in
            // place of the dots.
            return StringUtils.newBuilder("Error(exception=").append(this.exception).append(")")
                    .toString();
        }
    }

    // The states as values, the way the Kotlin callers name them (MessageAddEvent.Success).
    public static final Success Success = new Success();
}
