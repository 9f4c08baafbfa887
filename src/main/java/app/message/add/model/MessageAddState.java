/*
 * Models the progress of sending a message as two data-less marker types, Pending and Completed.
 * The state observer switches the form inputs according to which one it receives.
 */
package app.message.add.model;

@SuppressWarnings({"SpellCheckingInspection", "ClassName"})
public abstract class MessageAddState {

    public MessageAddState() {
        super();
    }

    public static final class Pending extends MessageAddState {

        /**
         * INSTANCE and the outer static Pending field are distinct objects, so callers check the
         * type.
         */
        public static final Pending INSTANCE = new Pending();

        public Pending() {
            super();
        }
    }

    public static final class Completed extends MessageAddState {

        public static final Completed INSTANCE = new Completed();

        public Completed() {
            super();
        }
    }

    // The states as values, the way the Kotlin callers name them (MessageAddState.Pending).
    public static final Pending Pending = new Pending();
    // Like Pending, this is a second object beside Completed.INSTANCE.
    public static final Completed Completed = new Completed();
}
