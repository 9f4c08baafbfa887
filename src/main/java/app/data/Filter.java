/*
 * Pairs a list of tags with a language code and carries both across Android Parcels, writing the
 * tag count, each tag, then the language, and reading them back in that order in FilterCreator.
 * The no-argument constructor starts with no tags and the device locale's language.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class Filter implements Parcelable {

    public static final Parcelable.Creator CREATOR = new FilterCreator();

    public final List<Tag> tags;
    public final String language;

    public Filter() {
        // Collections.emptyList() is immutable, so a default Filter's tag list cannot be added to;
        // Locale.getDefault().getLanguage() gives a code such as "en".
        this(Collections.emptyList(), Locale.getDefault().getLanguage());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // tags must be non-null here because size() is called on it, while equals and hashCode
        // accept a null list.
        List tagList = this.tags;
        parcel.writeInt(tagList.size());
        Iterator iterator = tagList.iterator();

        while (iterator.hasNext()) {
            // Each tag writes itself with flags 0, and FilterCreator reads it back with
            // Tag.CREATOR, so the two sides must stay in step.
            Object tag = iterator.next();
            ((Tag) tag).writeToParcel(parcel, 0);
        }

        parcel.writeString(this.language);
    }

    public Filter(List<Tag> tags, String language) {
        this.tags = tags;
        this.language = language;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Filter) {
                Filter filter = (Filter) other;
                if (Objects.equals(this.tags, filter.tags) && Objects.equals(this.language, filter.language)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Tag hash times 31 plus language hash, with null counting as 0; for no tags and "en", the
        // empty list hashes to 1 and "en" to 3241, giving 31 + 3241 = 3272.
        List tagList = this.tags;
        int hash;
        if (tagList != null) {
            hash = tagList.hashCode();
        } else {
            hash = 0;
        }

        int result = hash * 31;
        String languageCode = this.language;
        if (languageCode != null) {
            hash = languageCode.hashCode();
        } else {
            hash = 0;
        }

        return result + hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Filter(tags=").append(this.tags).append(", language=");
        return builder.append(this.language).append(")").toString();
    }

    public static final class FilterCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            int size = in.readInt();
            Collection tagList = new ArrayList(size);

            // Reads one tag per pass until the count reaches zero; a count of 0 gives an empty,
            // modifiable ArrayList rather than the immutable default list.
            while (size != 0) {
                tagList.add(Tag.CREATOR.createFromParcel(in));
                --size;
            }

            // The language is read only after every tag, matching the write order.
            return new Filter((List) tagList, in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Filter[size];
        }
    }
}
