/*
 * Defines the closed set of values that SnapshotLiveData publishes. Four singleton markers
 * describe progress: Initial at construction, Reset when the query is replaced, and Loaded or
 * Reloading at the start of each listener callback. Four wrappers then carry the callback outcome:
 * a query snapshot, a document snapshot, a plain Exception, or the Firestore exception. Each
 * wrapper hashes its value, or 0 when it is null, which matches its equals.
 */
package app.firestore.live;

import com.google.firebase.firestore.FirebaseFirestoreException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Values passed through SnapshotLiveData. Initial, Reset, Loaded and Reloading have no equals
 * override, so they compare by identity. The result variants compare their wrapped value through
 * Intrinsics.areEqual.
 */
public abstract class SnapshotState {

    /**
     * Published when a listener callback has neither an error nor a snapshot.
     */
    public static final class Error extends SnapshotState {
        public final Exception exception;

        public Error(Exception exception) {
            super(null);
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Error(exception=" + this.exception + ")";
        }

        @Override
        public int hashCode() {
            Exception value = this.exception;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Error) {
                    Error that = (Error)other;
                    // Exception does not override equals, so two Error values built from separate
                    // new Exception("Null snapshot") calls are unequal even though the messages
                    // match.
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

    /**
     * Wraps the FirebaseFirestoreException handed to the listener callback. The error is never
     * converted into an Exception.
     */
    public static final class FirebaseError extends SnapshotState {
        public final FirebaseFirestoreException error;

        public FirebaseError(FirebaseFirestoreException error) {
            super(null);
            this.error = error;
        }

        @Override
        public String toString() {
            // The text labels the field exception although the field is named error.
            return "FirebaseError(exception=" + this.error + ")";
        }

        @Override
        public int hashCode() {
            FirebaseFirestoreException value = this.error;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof FirebaseError) {
                    FirebaseError that = (FirebaseError)other;
                    if (Intrinsics.areEqual(this.error, that.error)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
    public static final class QuerySnapshot extends SnapshotState {
        /**
         * Fully qualified because the nested class shares the Firestore type's simple name. Inside
         * this file, QuerySnapshot alone means the wrapper.
         */
        public final com.google.firebase.firestore.QuerySnapshot value;

        public QuerySnapshot(com.google.firebase.firestore.QuerySnapshot value) {
            super(null);
            this.value = value;
        }

        @Override
        public String toString() {
            // Prints as Snapshot(...), not under the class name.
            return "Snapshot(value=" + this.value + ")";
        }

        @Override
        public int hashCode() {
            com.google.firebase.firestore.QuerySnapshot current = this.value;
            return current != null ? current.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Matches only the wrapper class, never a bare Firestore QuerySnapshot.
                if (other instanceof QuerySnapshot) {
                    QuerySnapshot that = (QuerySnapshot)other;
                    if (Intrinsics.areEqual(this.value, that.value)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class DocumentSnapshot extends SnapshotState {
        public final com.google.firebase.firestore.DocumentSnapshot value;

        public DocumentSnapshot(com.google.firebase.firestore.DocumentSnapshot value) {
            super(null);
            this.value = value;
        }

        @Override
        public String toString() {
            // Prints as Document(...), not under the class name.
            return "Document(value=" + this.value + ")";
        }

        @Override
        public int hashCode() {
            com.google.firebase.firestore.DocumentSnapshot current = this.value;
            return current != null ? current.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof DocumentSnapshot) {
                    DocumentSnapshot that = (DocumentSnapshot)other;
                    if (Intrinsics.areEqual(this.value, that.value)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class Reloading extends SnapshotState {
        /**
         * Created once when the class loads. SnapshotLiveData passes this instance in every
         * Reloading emission.
         */
        public static final Reloading INSTANCE = new Reloading();

        public Reloading() {
            super(null);
        }
    }
    /**
     * The constructor is public, so new Loaded() creates a second object that is not equal to
     * INSTANCE. Comparisons should use INSTANCE or instanceof. The same holds for Reloading, Reset
     * and Initial.
     */
    public static final class Loaded extends SnapshotState {
        public static final Loaded INSTANCE = new Loaded();

        public Loaded() {
            super(null);
        }
    }
    public static final class Reset extends SnapshotState {
        public static final Reset INSTANCE = new Reset();

        public Reset() {
            super(null);
        }
    }
    public static final class Initial extends SnapshotState {
        /**
         * Set by both SnapshotLiveData constructors before any listener is attached.
         */
        public static final Initial INSTANCE = new Initial();

        public Initial() {
            super(null);
        }
    }
    /**
     * The marker argument is ignored, and every subclass calls this constructor with null.
     */
    public SnapshotState(DefaultConstructorMarker marker) {
    }

    public SnapshotState() {
    }
}
