/*
 * The UI states that the tag list view model posts: the full list, a filtered list, an empty
 * filter result named Loading, and an error. The list and error states compare by value, so two
 * Tags holding equal lists are equal. Loading has no equals of its own and is posted as one shared
 * instance.
 */
package ui.tag.list.viewmodel;

import app.data.Tag;

import java.util.List;
import java.util.Objects;

public abstract class TagListState {

    public TagListState() {}

    public static final class Tags extends TagListState {
        public final List<Tag> value;

        public Tags(List<Tag> value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            // Objects.equals accepts a null value, and List.equals compares the lists element by
            // element in order.
            return this == o || (o instanceof Tags && Objects.equals(value, ((Tags) o).value));
        }

        @Override
        public int hashCode() {
            // A null value hashes to 0, which agrees with equals treating two null values as
            // equal.
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Tags(value=" + value + ")";
        }
    }

    public static final class TagsFiltered extends TagListState {
        public final List<Tag> value;

        public TagsFiltered(List<Tag> value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return this == o || (o instanceof TagsFiltered && Objects.equals(value, ((TagsFiltered) o).value));
        }

        @Override
        public int hashCode() {
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "TagsFiltered(value=" + value + ")";
        }
    }

    public static final class Loading extends TagListState {
        /**
         * Loading keeps Object.equals, so only this shared instance equals itself; TagsObserver
         * matches it by type, not by equality.
         */
        public static final Loading INSTANCE = new Loading();

        public Loading() {}
    }

    public static final class Error extends TagListState {
        public final Exception exception;

        public Error(Exception exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object o) {
            // Throwable does not override equals, so unless a subclass does, two Error states are
            // equal only when they wrap the same exception object.
            return this == o || (o instanceof Error && Objects.equals(exception, ((Error) o).exception));
        }

        @Override
        public int hashCode() {
            return exception != null ? exception.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Error(exception=" + exception + ")";
        }
    }
}
