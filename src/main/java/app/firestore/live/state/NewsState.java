package app.firestore.live.state;

import app.data.News;

import i.o.c.f_2;
import i.o.c.h_2;

public abstract class NewsState {
    /**
     * news may be null, and in that case hashCode returns 0.
     */
    public static final class NewsData extends NewsState {
        public final News news;

        public NewsData(News news) {
            super((f_2) null);
            this.news = news;
        }

        public String toString() {
            // Prints "Data(" rather than "NewsData(", so logs show this label.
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
                    // Two NewsData are equal when h_2.a accepts their news values. Identity is not
                    // required.
                    if (h_2.a(this.news, that.news)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public NewsState(f_2 marker) {
    }

    public NewsState() {
    }
}
