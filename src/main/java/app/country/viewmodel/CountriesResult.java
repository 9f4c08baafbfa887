/*
 * Models the outcome of loading countries as a closed set of subclasses: a shared Loading marker
 * and a Failure that carries the exception.
 */
package app.country.viewmodel;

import app.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class CountriesResult {
    public static final class Loading extends CountriesResult {

        /**
         * Loading keeps Object identity equality, so only this shared instance equals itself; new
         * Loading() gives a distinct value, and instanceof checks work for either.
         */
        public static final Loading instance = new Loading();

        public Loading() {
        }

    }

    public static final class Failure extends CountriesResult {

        public final Exception exception;

        public Failure(Exception exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            // Equality and hash go by the exception alone, and a null exception hashes to 0, so
            // two failures that wrap the same exception are equal.
            if (this == other) {
                return true;
            }
            if (other instanceof Failure) {
                Failure otherFailure = (Failure) other;
                return Intrinsics.areEqual(exception, otherFailure.exception);
            }
            return false;
        }

        @Override
        public int hashCode() {
            Exception exception = this.exception;
            return (exception != null) ? exception.hashCode() : 0;
        }

        @Override
        public String toString() {
            // Renders as Error(exception=...) using the exception's own toString.
            return StringUtils.newBuilder("Error(exception=").append(exception).append(")")
                    .toString();
        }

    }

}
