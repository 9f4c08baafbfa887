/*
 * Immutable Parcelable payload for a notification: a NotificationType, a document id and
 * collection, an image URL, and one title each for EN, DE, ES, FR and PT. Every constructor
 * argument must be non-null. The constructor also builds titlesByLanguage from the five titles.
 * That map is never parcelled but is rebuilt on each unparcel, and equals and hashCode ignore it
 * because it follows from the titles. Message nests this class through its writeToParcel and
 * CREATOR.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.tag.model.meta.Language;
import app.tag.model.meta.NotificationType;
import app.util.StringUtils;

import java.util.HashMap;

public final class NotificationData implements Parcelable {
    public final NotificationType notificationType;
    public final String documentId;
    public final String collection;
    public final String imageUrl;
    public final String titleEn;
    public final String titleDe;
    public final String titleEs;
    public final String titleFr;
    public final String titlePt;
    /**
     * Keyed by Language.EN through PT, each with its matching title field. It is built after the
     * fields are set, so each value is the same string as its field.
     */
    public final HashMap<Language, String> titlesByLanguage;

    public NotificationData(NotificationType notificationType, String documentId, String collection, String imageUrl,
                            String titleEn, String titleDe, String titleEs, String titleFr, String titlePt) {
        // Checks run in parameter order and stop at the first null one.
        if (notificationType == null) {
            Intrinsics.checkNotNullParameter(notificationType, "notificationType");
            throw null;
        } else if (documentId == null) {
            Intrinsics.checkNotNullParameter(documentId, "documentId");
            throw null;
        } else if (collection == null) {
            Intrinsics.checkNotNullParameter(collection, "collection");
            throw null;
        } else if (imageUrl == null) {
            Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
            throw null;
        } else if (titleEn == null) {
            Intrinsics.checkNotNullParameter(titleEn, "titleEn");
            throw null;
        } else if (titleDe == null) {
            Intrinsics.checkNotNullParameter(titleDe, "titleDe");
            throw null;
        } else if (titleEs == null) {
            Intrinsics.checkNotNullParameter(titleEs, "titleEs");
            throw null;
        } else if (titleFr == null) {
            Intrinsics.checkNotNullParameter(titleFr, "titleFr");
            throw null;
        } else if (titlePt == null) {
            Intrinsics.checkNotNullParameter(titlePt, "titlePt");
            throw null;
        } else {
            this.notificationType = notificationType;
            this.documentId = documentId;
            this.collection = collection;
            this.imageUrl = imageUrl;
            this.titleEn = titleEn;
            this.titleDe = titleDe;
            this.titleEs = titleEs;
            this.titleFr = titleFr;
            this.titlePt = titlePt;
            // Rebuilt by every constructor call, including each unparcel, since the map itself is
            // never written.
            HashMap<Language, String> titlesByLanguage = new HashMap<>();
            titlesByLanguage.put(Language.EN, this.titleEn);
            titlesByLanguage.put(Language.DE, this.titleDe);
            titlesByLanguage.put(Language.ES, this.titleEs);
            titlesByLanguage.put(Language.FR, this.titleFr);
            titlesByLanguage.put(Language.PT, this.titlePt);
            this.titlesByLanguage = titlesByLanguage;
        }
    }

    /**
     * Reads the nine strings back in writeToParcel's order and passes them through the
     * constructor, which rebuilds titlesByLanguage.
     */
    public static final class NotificationDataCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            String notificationType;
            String documentId;
            String collection;
            String imageUrl;
            String titleEn;
            String titleDe;
            String titleEs;
            String titleFr;
            String titlePt;
            if (in != null) {
                // The type travels as the string from name() and comes back through
                // NotificationType.valueOf, so both sides must use the same constant names; a name
                // valueOf does not accept makes this throw.
                notificationType = in.readString();
                documentId = in.readString();
                collection = in.readString();
                imageUrl = in.readString();
                // Titles are read in the fixed order EN, DE, ES, FR, PT that writeToParcel uses.
                titleEn = in.readString();
                titleDe = in.readString();
                titleEs = in.readString();
                titleFr = in.readString();
                titlePt = in.readString();
                // A null read for any field other than the type fails the constructor's checks.
                return new NotificationData(NotificationType.valueOf(notificationType), documentId, collection,
                        imageUrl, titleEn, titleDe, titleEs, titleFr, titlePt);
            }
            // Reached only for a null parcel, which throws here.
            Intrinsics.checkNotNullParameter(in, "in");
            throw null;
        }

        @Override
        public final Object[] newArray(int size) {
            // Sizes an array of NotificationData for Parcelable; entries start as null.
            return new NotificationData[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            // Writes the type as its name() string, the form createFromParcel passes to valueOf.
            parcel.writeString(this.notificationType.name());
            // The remaining eight strings follow in declaration order, which the creator reads
            // back one for one.
            parcel.writeString(this.documentId);
            parcel.writeString(this.collection);
            parcel.writeString(this.imageUrl);
            parcel.writeString(this.titleEn);
            parcel.writeString(this.titleDe);
            parcel.writeString(this.titleEs);
            parcel.writeString(this.titleFr);
            parcel.writeString(this.titlePt);
            return;
        }
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        throw null;
    }

    @Override
    public String toString() {
        // Lists the nine parcelled fields with labels; titlesByLanguage is left out.
        StringBuilder result = StringUtils.newBuilder("NotificationData(notificationType=");
        result.append(notificationType);
        result.append(", documentId=");
        result.append(documentId);
        result.append(", collection=");
        result.append(collection);
        result.append(", imageUrl=");
        result.append(imageUrl);
        result.append(", titleEn=");
        result.append(titleEn);
        result.append(", titleDe=");
        result.append(titleDe);
        result.append(", titleEs=");
        result.append(titleEs);
        result.append(", titleFr=");
        result.append(titleFr);
        result.append(", titlePt=");
        return StringUtils.appendAndBuild(result, titlePt, ")");
    }

    /**
     * The public static field that Parcelable and Message's creator use to read this class.
     */
    public static final Parcelable.Creator CREATOR = new NotificationDataCreator();

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NotificationData) {
                NotificationData notificationData = (NotificationData) obj;
                // Compares the nine constructor fields null-safely; titlesByLanguage needs no
                // check because it is derived from the five titles.
                if (Intrinsics.areEqual(this.notificationType, notificationData.notificationType)
                        && Intrinsics.areEqual(this.documentId, notificationData.documentId)
                        && Intrinsics.areEqual(this.collection, notificationData.collection)
                        && Intrinsics.areEqual(this.imageUrl, notificationData.imageUrl)
                        && Intrinsics.areEqual(this.titleEn, notificationData.titleEn)
                        && Intrinsics.areEqual(this.titleDe, notificationData.titleDe)
                        && Intrinsics.areEqual(this.titleEs, notificationData.titleEs)
                        && Intrinsics.areEqual(this.titleFr, notificationData.titleFr)
                        && Intrinsics.areEqual(this.titlePt, notificationData.titlePt)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        NotificationType notificationType = this.notificationType;
        // Uses the same nine fields as equals, folded with multiplier 31 and null as 0, so equal
        // objects hash alike.
        int hash = (notificationType != null ? notificationType.hashCode() : 0);
        hash = 31 * hash + (this.documentId != null ? this.documentId.hashCode() : 0);
        hash = 31 * hash + (this.collection != null ? this.collection.hashCode() : 0);
        hash = 31 * hash + (this.imageUrl != null ? this.imageUrl.hashCode() : 0);
        hash = 31 * hash + (this.titleEn != null ? this.titleEn.hashCode() : 0);
        hash = 31 * hash + (this.titleDe != null ? this.titleDe.hashCode() : 0);
        hash = 31 * hash + (this.titleEs != null ? this.titleEs.hashCode() : 0);
        hash = 31 * hash + (this.titleFr != null ? this.titleFr.hashCode() : 0);
        return 31 * hash + (this.titlePt != null ? this.titlePt.hashCode() : 0);
    }
}
