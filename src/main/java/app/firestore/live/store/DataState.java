/*
 * Two shapes of country data. CompleteData holds a full, non-null Country, and EssentialData holds
 * only an id, a name and an image URL. Both use value equality over their fields, like Kotlin data
 * classes.
 */
package app.firestore.live.store;

import app.data.Country;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DataState {

    public static final class CompleteData extends DataState {
        public final Country value;

        public CompleteData(Country value) {
            super((DefaultConstructorMarker) null);
            // Rejects null through the Kotlin parameter check, which throws, so value is non-null
            // once the object is constructed.
            if (value == null) {
                Intrinsics.checkNotNullParameter(value, "value");
                throw null;
            } else {
                this.value = value;
            }
        }

        public String toString() {
            return "CompleteData(value=" + this.value + ")";
        }

        public int hashCode() {
            // Because the constructor rejects null, this returns the Country's own hash code.
            Country current = this.value;
            return current != null ? current.hashCode() : 0;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof CompleteData) {
                    CompleteData that = (CompleteData)other;
                    // Delegates to Country.equals through Intrinsics.areEqual, so equality is
                    // whatever Country defines.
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

    /**
     * All three fields may be null. A null field hashes as 0 and is compared through Intrinsics.areEqual.
     */
    public static final class EssentialData extends DataState {
        public final String id;
        public final String name;
        public final String imageUrl;

        public EssentialData(String id, String name, String imageUrl) {
            super((DefaultConstructorMarker) null);
            this.id = id;
            this.name = name;
            this.imageUrl = imageUrl;
        }

        public String toString() {
            // A null field appears as the text null, for example EssentialData(id=7, name=null,
            // imageUrl=null).
            StringBuilder builder = new StringBuilder();
            builder.append("EssentialData(id=");
            builder.append(this.id);
            builder.append(", name=");
            builder.append(this.name);
            builder.append(", imageUrl=");
            builder.append(this.imageUrl);
            builder.append(")");
            return builder.toString();
        }

        public int hashCode() {
            String field = this.id;
            // Combines the three hashes as (id * 31 + name) * 31 + imageUrl. Example: id "a" (97)
            // with name and imageUrl null gives 97 * 31 = 3007, then 3007 * 31 = 93217, plus 0
            // gives 93217.
            int result = (field != null ? field.hashCode() : 0) * 31;
            field = this.name;
            result = ((field != null ? field.hashCode() : 0) + result) * 31;
            field = this.imageUrl;
            return result + (field != null ? field.hashCode() : 0);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof EssentialData) {
                    EssentialData that = (EssentialData)other;
                    // All three fields must match, so a differing imageUrl alone makes two values
                    // unequal.
                    if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.imageUrl, that.imageUrl)) {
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
     * The marker argument is ignored; both subclasses pass null.
     */
    public DataState(DefaultConstructorMarker marker) {
    }

    public DataState() {
    }
}
