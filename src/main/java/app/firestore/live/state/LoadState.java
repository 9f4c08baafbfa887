/*
 * Models the progress of a write started by StateStore.save. Loading is set when the write starts,
 * and StoreTaskListener's completion path follows it with an outcome and then Idle.
 */
package app.firestore.live.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Outcome of a store task. StoreTaskListener publishes Success or Failure, then always Idle. The
 * singletons compare by identity, and Failure compares its exception through Intrinsics.areEqual.
 */
public abstract class LoadState {

    public static final class Failure extends LoadState {
        /**
         * May be null, because an unsuccessful task passes task.getException() through unchecked;
         * a cancelled task, for example, has no exception.
         */
        public final Exception exception;

        public Failure(Exception exception) {
            super((DefaultConstructorMarker) null);
            this.exception = exception;
        }

        public String toString() {
            // Prints as Error(...) although the class is Failure.
            return "Error(exception=" + this.exception + ")";
        }

        public int hashCode() {
            Exception current = this.exception;
            return current != null ? current.hashCode() : 0;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Failure) {
                    Failure that = (Failure)other;
                    if (Intrinsics.areEqual(this.exception, that.exception)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
    public static final class Success extends LoadState {
        /**
         * The public constructor lets callers build a second Success that is not equal to
         * INSTANCE, since equality is by identity.
         */
        public static final Success INSTANCE = new Success();

        public Success() {
            super((DefaultConstructorMarker) null);
        }
    }
    public static final class Idle extends LoadState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super((DefaultConstructorMarker) null);
        }
    }
    public static final class Loading extends LoadState {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super((DefaultConstructorMarker) null);
        }
    }
    /**
     * Ignores its argument; every subclass passes null.
     */
    public LoadState(DefaultConstructorMarker marker) {
    }

    public LoadState() {
    }
}
