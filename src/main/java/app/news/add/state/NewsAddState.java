/*
 * Two data-less marker types, Pending and Completed. Each is reachable both as INSTANCE and as a
 * same-named static field of the outer class.
 */
package app.news.add.state;

public abstract class NewsAddState {

    public NewsAddState() {
        super();
    }

    public static final class Pending extends NewsAddState {

        public static final Pending INSTANCE = new Pending();

        public Pending() {
            super();
        }
    }

    public static final class Completed extends NewsAddState {

        public static final Completed INSTANCE = new Completed();

        public Completed() {
            super();
        }
    }

    // The states as values, the way the Kotlin callers name them (NewsAddState.Pending).
    public static final Pending Pending = new Pending();
    /**
     * This object differs from Completed.INSTANCE, so reference checks between the two fail; use
     * instanceof.
     */
    public static final Completed Completed = new Completed();
}
