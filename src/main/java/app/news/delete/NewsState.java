/*
 * Defines three UI states for a news item: Essential carries a light preview (id, name, image
 * URL), Data carries a full News, and Error carries the exception that stopped loading. Each
 * subclass gives equality, hashing and toString over its own fields, so LiveData consumers can
 * compare states by content. Only Essential's id must be non-null; other fields accept null, two
 * nulls compare equal, and a null hashes to 0.
 */
package app.news.delete;

import app.data.News;
import app.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class NewsState {

    public static final class Error extends NewsState {
        public final Exception exception;

        public Error(Exception exception) {
            this.exception = exception;
        }

        /**
         * Exceptions are compared with their own equals; Throwable does not override it, so this
         * is identity unless the exception class defines its own.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof NewsState.Error) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.exception, (Object) ((NewsState.Error) obj).exception);
            }
            return true;
        }

        public int hashCode() {
            Exception exception = this.exception;
            return exception != null ? exception.hashCode() : 0;
        }

        public String toString() {
            StringBuilder newBuilder = StringUtils.newBuilder("Error(exception=");
            newBuilder.append(this.exception);
            newBuilder.append(")");
            return newBuilder.toString();
        }
    }

    public static final class Data extends NewsState {
        public final News value;

        public Data(News news) {
            this.value = news;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                // Two Data states are equal when their wrapped News objects are equal by
                // News.equals.
                return (obj instanceof NewsState.Data) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.value, (Object) ((NewsState.Data) obj).value);
            }
            return true;
        }

        public int hashCode() {
            News news = this.value;
            if (news != null) {
                return news.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder newBuilder = StringUtils.newBuilder("Data(value=");
            newBuilder.append(this.value);
            newBuilder.append(")");
            return newBuilder.toString();
        }
    }

    public static final class Essential extends NewsState {
        public final String essentialId;
        public final String imageContentUrl;
        public final String name;

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof NewsState.Essential) {
                    NewsState.Essential essential = (NewsState.Essential) obj;
                    // All three fields must match; Intrinsics.areEqual treats two nulls as equal.
                    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.essentialId, (Object) essential.essentialId) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.name, (Object) essential.name) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.imageContentUrl, (Object) essential.imageContentUrl)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String id = this.essentialId;
            int result = 0;
            // Combines the field hashes as (id*31 + name)*31 + image, with 0 for null; for
            // example, hashes 1, 2 and a null image give (1*31+2)*31+0 = 1023.
            int idHash = (id != null ? id.hashCode() : 0) * 31;
            String name = this.name;
            int nameHash = (idHash + (name != null ? name.hashCode() : 0)) * 31;
            String imageContentUrl = this.imageContentUrl;
            if (imageContentUrl != null) {
                result = imageContentUrl.hashCode();
            }
            return nameHash + result;
        }

        public String toString() {
            StringBuilder newBuilder = StringUtils.newBuilder("Essential(id=");
            newBuilder.append(this.essentialId);
            newBuilder.append(", name=");
            newBuilder.append(this.name);
            newBuilder.append(", imageContentUrl=");
            return StringUtils.appendTwo(newBuilder, this.imageContentUrl, ")");
        }

        public Essential(String id, String name, String imageContentUrl) {
            // id is mandatory: a null id is rejected, naming "id", so every Essential can be used
            // to look up a document.
            if (id == null) {
                Intrinsics.checkNotNullParameter(id, "id");
                throw null;
            }
            this.essentialId = id;
            this.name = name;
            this.imageContentUrl = imageContentUrl;
        }
    }

}
