/*
 * Closed set of UI states for the news list: Loaded carries the items, ErrorState carries the
 * failure, and Idle is a shared marker for "nothing to show". Loaded and ErrorState have value
 * equality and hashing over their single field, so two states with equal contents compare equal.
 * Idle keeps Object identity equality and is meant to be used through INSTANCE.
 */
package app.news.list.viewmodel;

import app.data.News;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class NewsListState {

    /**
     * Only the subclasses call this overload; the marker argument is ignored and is always passed
     * as null.
     */
    public NewsListState(DefaultConstructorMarker marker) {
    }

    public NewsListState() {
    }

    public static final class Loaded extends NewsListState {
        public final List<News> values;

        public Loaded(List<News> list) {
            super(null);
            this.values = list;
        }

        @Override
        public String toString() {
            // The label reads "NewsList", not the class name.
            return "NewsList(values=" + this.values + ")";
        }

        @Override
        public int hashCode() {
            // A null list hashes to 0, which keeps hashCode consistent with equals treating two
            // null lists as equal.
            List<News> list = this.values;
            if (list != null) {
                return list.hashCode();
            }
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Equality needs the same subclass and equal lists, compared null-safely.
                return (obj instanceof Loaded) && Intrinsics.areEqual(this.values, ((Loaded) obj).values);
            }
            return true;
        }
    }

    public static final class ErrorState extends NewsListState {
        public final Exception exception;

        public ErrorState(Exception exc) {
            super(null);
            this.exception = exc;
        }

        @Override
        public String toString() {
            return "Error(exception=" + this.exception + ")";
        }

        @Override
        public int hashCode() {
            Exception exc = this.exception;
            if (exc != null) {
                return exc.hashCode();
            }
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof ErrorState) && Intrinsics.areEqual(this.exception, ((ErrorState) obj).exception);
            }
            return true;
        }
    }

    public static final class Idle extends NewsListState {
        public static final Idle INSTANCE = new Idle();

        /**
         * A new Idle() would not equal INSTANCE, since Idle does not override equals.
         */
        public Idle() {
            super(null);
        }
    }
}
