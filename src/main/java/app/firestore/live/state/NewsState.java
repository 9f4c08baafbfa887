/*
 * NewsState has one subclass, NewsData. StoreTaskListener publishes it after a successful write,
 * holding the News built from the saved fields.
 */
package app.firestore.live.state;

import app.data.News;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class NewsState {
    public static final class NewsData extends NewsState {
        /**
         * Not null-checked. A null news gives hash code 0 and equals only itself or another
         * NewsData holding null.
         */
        public final News news;

        public NewsData(News news) {
            super((DefaultConstructorMarker) null);
            this.news = news;
        }

        public String toString() {
            // Prints as Data(...), not NewsData.
            return "Data(news=" + this.news + ")";
        }

        public int hashCode() {
            News current = this.news;
            return current != null ? current.hashCode() : 0;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof NewsData) {
                    NewsData that = (NewsData)other;
                    // Two NewsData are equal when Intrinsics.areEqual accepts their news values. Identity is not
                    // required.
                    if (Intrinsics.areEqual(this.news, that.news)) {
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
     * The marker argument is ignored; NewsData passes null.
     */
    public NewsState(DefaultConstructorMarker marker) {
    }

    public NewsState() {
    }
}
