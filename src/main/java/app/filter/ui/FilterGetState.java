/*
 * Models the filter screen's state as a closed set: Loading, Saving and Saved markers, Success
 * with the saved filter, and Failure with the exception. SavePreferencesCoroutine emits Saving,
 * then Success, Loading or Failure, then Saved, and ButtonStateObserver maps these to the done
 * button and to closing the activity. Success and Failure compare by value, while the markers keep
 * identity equality.
 */
package app.filter.ui;

import app.data.Filter;
import app.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class FilterGetState {
    public static final class Success extends FilterGetState {
        public final Filter filter;

        @Override
        public String toString() {
            return StringUtils.newBuilder("Success(filter="
                    + filter + ")").toString();
        }

        @Override
        public int hashCode() {
            // Hash and equality both go only by the filter, so equal Success values hash alike.
            Filter current = filter;
            return current != null ? current.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Success) {
                    Success
                            success = (Success) other;
                    if (Intrinsics.areEqual(filter, success.filter)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public Success(Filter filter) {
            // A filter is required; a null argument ends in an exception before the field is set.
            if (filter == null) {
                Intrinsics.checkNotNullParameter(filter, "filter");
                throw null;
            }
            this.filter = filter;
        }
    }

    public static final class Loading extends FilterGetState {
        /**
         * The markers have no fields and no equals, so instanceof checks work for any instance,
         * while identity checks hold only for this shared one.
         */
        public static final Loading instance;

        public Loading() {
        }

        static {
            instance = new Loading();
        }
    }

    public static final class Saving extends FilterGetState {
        public static final Saving instance;

        public Saving() {
        }

        static {
            instance = new Saving();
        }
    }

    public static final class Saved extends FilterGetState {
        public static final Saved instance;

        public Saved() {
        }

        static {
            instance = new Saved();
        }
    }

     public static final class Failure extends FilterGetState {
        public final Exception exception;

        @Override
        public String toString() {
            // Failure prints as Error(exception=...); the exception may be null, which hashes to 0
            // and equals only another failure with a null exception.
            return StringUtils.newBuilder("Error(exception=" + exception + ")").toString();
        }

        @Override
        public int hashCode() {
            Exception current = exception;
            return current != null ? current.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Failure) {
                    Failure failure = (Failure) other;
                    if (Intrinsics.areEqual(exception, failure.exception)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public Failure(Exception exception) {
            this.exception = exception;
        }
    }
}
