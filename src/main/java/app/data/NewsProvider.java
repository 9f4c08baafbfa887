/*
 * Immutable Parcelable holding a provider's type, name and thumbnail URL for News; all three may
 * be null. writeToParcel writes them as three strings in declaration order, and
 * NewsProviderCreator reads them back in that same order. News relies on this layout when it nests
 * a list of providers. equals and hashCode compare all three fields.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringUtils;

public final class NewsProvider implements Parcelable {
    public final String type;
    public final String providerName;
    public final String imageThumbnailContentUrl;

    /**
     * No null checks here, so null strings are stored and survive parcelling.
     */
    public NewsProvider(String type, String providerName, String imageThumbnailContentUrl) {
        this.type = type;
        this.providerName = providerName;
        this.imageThumbnailContentUrl = imageThumbnailContentUrl;
    }

    public static final class NewsProviderCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            if (in != null) {
                // Java evaluates arguments left to right, so the three reads fill type,
                // providerName and imageThumbnailContentUrl in written order.
                return new NewsProvider(in.readString(), in.readString(), in.readString());
            }
            Intrinsics.checkNotNullParameter(in, "in");
            throw null;
        }

        @Override
        public final Object[] newArray(int size) {
            return new NewsProvider[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            // Order must match the three reads in NewsProviderCreator.
            parcel.writeString(this.type);
            parcel.writeString(this.providerName);
            parcel.writeString(this.imageThumbnailContentUrl);
            return;
        }
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        throw null;
    }

    @Override
    public String toString() {
        StringBuilder result = StringUtils.newBuilder("NewsProvider(type=");
        result.append(type);
        // The label is name although the field is providerName.
        result.append(", name=");
        result.append(providerName);
        result.append(", imageThumbnailContentUrl=");
        return StringUtils.appendAndBuild(result, imageThumbnailContentUrl, ")");
    }

    /**
     * The public static field Parcelable requires; News uses it to read each provider.
     */
    public static final Parcelable.Creator CREATOR = new NewsProviderCreator();

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NewsProvider) {
                NewsProvider newsProvider = (NewsProvider) obj;
                if (Intrinsics.areEqual(this.type, newsProvider.type)
                        && Intrinsics.areEqual(this.providerName, newsProvider.providerName)
                        && Intrinsics.areEqual(this.imageThumbnailContentUrl, newsProvider.imageThumbnailContentUrl)) {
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
        // Folds the three hashes with multiplier 31, null as 0, matching the fields equals
        // compares.
        int hash = (this.type != null ? this.type.hashCode() : 0);
        hash = 31 * hash + (this.providerName != null ? this.providerName.hashCode() : 0);
        return 31 * hash + (this.imageThumbnailContentUrl != null ? this.imageThumbnailContentUrl.hashCode() : 0);
    }
}
