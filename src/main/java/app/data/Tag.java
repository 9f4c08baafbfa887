/*
 * Tag holds a tag's id, its document id and collection, its names keyed by locale code and an
 * image URL, and the constructor derives a second name map keyed by Language from the locale-keyed
 * one. equals, hashCode and toString use only the five constructor inputs, never the derived map.
 * writeToParcel writes the same five values in a fixed order, and TagCreator reads them back in
 * that order and passes them to the constructor, so localizedNames is rebuilt on the receiving
 * side rather than carried in the Parcel.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.tag.model.meta.Language;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Immutable by field: every field is final and set once in the constructor, although the two maps
 * themselves remain mutable HashMaps shared with whoever holds them.
 */
public final class Tag extends Identifiable {

    public final String id;
    public final String documentId;
    public final String documentCollection;

    /**
     * Names keyed by locale code.
     */
    public final HashMap<String, String> namesMap;

    /**
     * Names mapped by {@link Language}. Useful for finding a name in a specified
     * locale.
     */
    public final HashMap<Language, String> localizedNames;
    public final String imageUrl;

    public Tag(String id, String documentId, String documentCollection,
               HashMap<String, String> namesMap, String imageUrl) {
        super(documentId);
        this.id = id;
        this.documentId = documentId;
        this.documentCollection = documentCollection;
        this.namesMap = namesMap;
        this.imageUrl = imageUrl;

        HashMap<Language, String> localizedMap = new HashMap<>();
        // namesMap must not be null. Any code other than pt, es, fr or de maps to EN, and only
        // while EN has no name yet, so {"en":"Red","it":"Rosso"} keeps "Red" in either order.
        for (Map.Entry<String, String> entry : this.namesMap.entrySet()) {
            final Language language;
            final String locale = entry.getKey();

            if (Language.PT.code().equals(locale)) {
                language = Language.PT;
            } else if (Language.ES.code().equals(locale)) {
                language = Language.ES;
            } else if (Language.FR.code().equals(locale)) {
                language = Language.FR;
            } else if (Language.DE.code().equals(locale)) {
                language = Language.DE;
            } else if (!Language.EN.code().equals(locale) && localizedMap.containsKey(Language.EN)) {
                continue;
            } else {
                language = Language.EN;
            }

            localizedMap.put(language, entry.getValue());
        }
        // Built in a local map and assigned once at the end, so the final field is never seen
        // half-filled from within the constructor.
        this.localizedNames = localizedMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Tag)) {
            return false;
        }
        Tag other = (Tag) o;
        // localizedNames is left out on purpose of comparison, so two tags with equal namesMap
        // compare equal regardless of which unknown-locale entry won the EN slot.
        return Objects.equals(id, other.id)
                && Objects.equals(documentId, other.documentId)
                && Objects.equals(documentCollection, other.documentCollection)
                && Objects.equals(namesMap, other.namesMap)
                && Objects.equals(imageUrl, other.imageUrl);
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals compares, each step multiplying the running
        // value by 31, so objects that are equal always produce the same hash.
        int result = Objects.hashCode(id);
        result = 31 * result + Objects.hashCode(documentId);
        result = 31 * result + Objects.hashCode(documentCollection);
        result = 31 * result + Objects.hashCode(namesMap);
        result = 31 * result + Objects.hashCode(imageUrl);
        return result;
    }

    @Override
    public String toString() {
        return "Tag(id=" + id + ", documentId=" + documentId +
                ", documentCollection=" + documentCollection +
                ", namesMap=" + namesMap + ", imageUrl=" + imageUrl + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in createFromParcel; changing one without the
        // other misreads every later field.
        dest.writeString(id);
        dest.writeString(documentId);
        dest.writeString(documentCollection);

        // The entry count goes first so the reader knows how many key/value string pairs follow;
        // namesMap must be non-null here as well.
        dest.writeInt(namesMap.size());
        for (Map.Entry<String, String> entry : namesMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeString(imageUrl);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild Tag objects from a Parcel.
     */
    public static final Parcelable.Creator<Tag> CREATOR = new TagCreator();

    public static final class TagCreator implements Parcelable.Creator<Tag> {
        @Override
        public Tag createFromParcel(Parcel in) {
            String id = in.readString();
            String documentId = in.readString();
            String documentCollection = in.readString();

            int size = in.readInt();
            // size is only a capacity hint, so an empty map (size 0) is valid and skips the loop.
            HashMap<String, String> namesMap = new HashMap<>(size);
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                String name = in.readString();
                namesMap.put(key, name);
            }
            String imageUrl = in.readString();

            // Going through the constructor recomputes localizedNames from the restored namesMap.
            return new Tag(id, documentId, documentCollection, namesMap, imageUrl);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    }

}
