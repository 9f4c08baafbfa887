/*
 * Two stateless markers that tell observers whether the last filter result had countries;
 * applyFilter publishes their shared INSTANCE values.
 */
package app.country.list.viewmodel;

public abstract class ListState {
    public ListState() {
    }

    public static final class EmptyState extends ListState {

        public static final EmptyState INSTANCE = new EmptyState();

        public EmptyState() {
        }
    }

    public static final class NonEmptyState extends ListState {

        public static final NonEmptyState INSTANCE = new NonEmptyState();

        public NonEmptyState() {
        }
    }
}
