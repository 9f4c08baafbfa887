/*
 * Immutable Parcelable news item with text fields, an optional thumbnail size and an optional
 * NewsProvider list; its uid also becomes the Identifiable identifier. Only uid, language, market
 * and query must be non-null, and the rest may be null. writeToParcel and
 * NewsCreator.createFromParcel share one field order and one encoding for nullable numbers and the
 * provider list, so they must change together. Providers are nested through NewsProvider's own
 * writeToParcel and CREATOR. equals and hashCode cover all fourteen fields declared here.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class News extends Identifiable {
    /**
     * Holds the same reference passed to super as identifier, so the two always agree.
     */
    public final String uid;
    public final String language;
    public final String description;
    public final String url;
    public final String category;
    public final String datePublished;
    public final String imageContentUrl;
    public final String imageThumbnailContentUrl;
    /**
     * Nullable; parcelled with a presence marker so null survives the round trip.
     */
    public final Long imageThumbnailWidth;
    public final Long imageThumbnailHeight;
    public final String market;
    public final String name;
    /**
     * May be null, which is parcelled apart from an empty list, so null and empty stay distinct
     * after unparcelling.
     */
    public final List<NewsProvider> providers;
    public final String query;

    public News(String uid, String language, String description, String url, String category, String datePublished,
                String imageContentUrl, String imageThumbnailContentUrl, Long imageThumbnailWidth,
                Long imageThumbnailHeight, String market, String name, List<NewsProvider> providers,
                String query) {
        super(requireUid(uid));
        // Checks stop at the first null among language, market and query; the remaining parameters
        // are stored as given, null or not.
        if (language == null) {
            Intrinsics.checkNotNullParameter(language, "language");
            throw null;
        } else if (market == null) {
            Intrinsics.checkNotNullParameter(market, "market");
            throw null;
        } else if (query == null) {
            Intrinsics.checkNotNullParameter(query, "query");
            throw null;
        } else {
            this.uid = uid;
            this.language = language;
            this.description = description;
            this.url = url;
            this.category = category;
            this.datePublished = datePublished;
            this.imageContentUrl = imageContentUrl;
            this.imageThumbnailContentUrl = imageThumbnailContentUrl;
            this.imageThumbnailWidth = imageThumbnailWidth;
            this.imageThumbnailHeight = imageThumbnailHeight;
            this.market = market;
            this.name = name;
            this.providers = providers;
            this.query = query;
        }
    }

    // The uid has to be checked before it reaches the base constructor.
    private static String requireUid(String uid) {
        if (uid == null) {
            Intrinsics.checkNotNullParameter(uid, "uid");
            throw null;
        }
        return uid;
    }

    /**
     * Rebuilds a News from a parcel; a null parcel falls to the else branch, which throws.
     */
    public static final class NewsCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            String uid;
            String language;
            String description;
            String url;
            String category;
            String datePublished;
            String imageContentUrl;
            String imageThumbnailContentUrl;
            Long imageThumbnailWidth;
            Long imageThumbnailHeight;
            String market;
            String name;
            List<NewsProvider> providers;
            String query;
            if (in != null) {
                // Reads must follow writeToParcel's order field by field; a null uid read here
                // makes the constructor throw.
                uid = in.readString();
                language = in.readString();
                description = in.readString();
                url = in.readString();
                category = in.readString();
                datePublished = in.readString();
                imageContentUrl = in.readString();
                imageThumbnailContentUrl = in.readString();

                // Each size is an int marker, then a long only when the marker is nonzero.
                // Example: width 120 arrives as 1 then 120, while null arrives as a lone 0.
                imageThumbnailWidth = in.readInt() != 0 ? Long.valueOf(in.readLong()) : null;
                imageThumbnailHeight = in.readInt() != 0 ? Long.valueOf(in.readLong()) : null;

                market = in.readString();
                name = in.readString();
                // Providers arrive as a marker, a count, then each provider's three strings.
                // Example: two providers take 1, 2 and six strings; a null list is a lone 0; an
                // empty list is 1 then 0, and the loop does not run.
                if (in.readInt() != 0) {
                    int size = in.readInt();
                    ArrayList<NewsProvider> providerList = new ArrayList<>(size);
                    for (; size != 0; size--) {
                        providerList.add((NewsProvider) NewsProvider.CREATOR.createFromParcel(in));
                    }
                    providers = providerList;
                } else {
                    providers = null;
                }

                // query is read last, after the provider block, so any change to the provider
                // encoding shifts where it is read.
                query = in.readString();
                return new News(uid, language, description, url, category, datePublished, imageContentUrl,
                        imageThumbnailContentUrl, imageThumbnailWidth, imageThumbnailHeight, market, name,
                        providers, query);
            } else {
                // Reached only when the parcel is null; the check throws before throw null.
                Intrinsics.checkNotNullParameter(in, "in");
                throw null;
            }
        }

        @Override
        public final Object[] newArray(int size) {
            // Parcelable uses this to size arrays of News; entries start as null.
            return new News[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null parcel skips to the throwing check at the end.
        if (parcel != null) {
            // Field order here is the contract createFromParcel reads back.
            parcel.writeString(this.uid);
            parcel.writeString(this.language);
            parcel.writeString(this.description);
            parcel.writeString(this.url);
            parcel.writeString(this.category);
            parcel.writeString(this.datePublished);
            parcel.writeString(this.imageContentUrl);
            parcel.writeString(this.imageThumbnailContentUrl);
            // Writes 1 then the value for a present size, and a lone 0 for null, the marker the
            // creator tests with readInt.
            if (this.imageThumbnailWidth != null) {
                parcel.writeInt(1);
                parcel.writeLong(this.imageThumbnailWidth.longValue());
            } else {
                parcel.writeInt(0);
            }
            if (this.imageThumbnailHeight != null) {
                parcel.writeInt(1);
                parcel.writeLong(this.imageThumbnailHeight.longValue());
            } else {
                parcel.writeInt(0);
            }
            parcel.writeString(this.market);
            parcel.writeString(this.name);
            List<NewsProvider> list = this.providers;
            // A non-null list writes marker 1, its size, then each provider with flags 0; null
            // writes just 0.
            if (list != null) {
                parcel.writeInt(1);
                parcel.writeInt(list.size());
                for (NewsProvider it : list) {
                    it.writeToParcel(parcel, 0);
                }
            } else {
                parcel.writeInt(0);
            }
            parcel.writeString(this.query);
            return;
        }
        // Reached only for a null parcel, which throws here.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        throw null;
    }

    @Override
    public String toString() {
        // Appends every field after its label; the last step uses StringUtils.appendAndBuild for
        // query and the closing parenthesis.
        StringBuilder result = StringUtils.newBuilder("News(uid=");
        result.append(uid);
        result.append(", language=");
        result.append(language);
        result.append(", description=");
        result.append(description);
        result.append(", url=");
        result.append(url);
        result.append(", category=");
        result.append(category);
        result.append(", datePublished=");
        result.append(datePublished);
        result.append(", imageContentUrl=");
        result.append(imageContentUrl);
        result.append(", imageThumbnailContentUrl=");
        result.append(imageThumbnailContentUrl);
        result.append(", imageThumbnailWidth=");
        result.append(imageThumbnailWidth);
        result.append(", imageThumbnailHeight=");
        result.append(imageThumbnailHeight);
        result.append(", market=");
        result.append(market);
        result.append(", name=");
        result.append(name);
        result.append(", providers=");
        result.append(providers);
        result.append(", query=");
        return StringUtils.appendAndBuild(result, query, ")");
    }

    /**
     * Parcelable looks up this public static CREATOR field by name, so its position after other
     * members does not matter.
     */
    public static final Parcelable.Creator CREATOR = new NewsCreator();

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof News) {
                News news = (News) obj;
                // Compares every declared field with the null-safe Intrinsics.areEqual; the
                // inherited identifier needs no check since it holds the same uid.
                if (Intrinsics.areEqual(this.uid, news.uid)
                        && Intrinsics.areEqual(this.language, news.language)
                        && Intrinsics.areEqual(this.description, news.description)
                        && Intrinsics.areEqual(this.url, news.url)
                        && Intrinsics.areEqual(this.category, news.category)
                        && Intrinsics.areEqual(this.datePublished, news.datePublished)
                        && Intrinsics.areEqual(this.imageContentUrl, news.imageContentUrl)
                        && Intrinsics.areEqual(this.imageThumbnailContentUrl, news.imageThumbnailContentUrl)
                        && Intrinsics.areEqual(this.imageThumbnailWidth, news.imageThumbnailWidth)
                        && Intrinsics.areEqual(this.imageThumbnailHeight, news.imageThumbnailHeight)
                        && Intrinsics.areEqual(this.market, news.market)
                        && Intrinsics.areEqual(this.name, news.name)
                        && Intrinsics.areEqual(this.providers, news.providers)
                        && Intrinsics.areEqual(this.query, news.query)) {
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
        // Combines the fourteen field hashes with multiplier 31 in equals order, treating null as
        // 0, so equal items hash alike.
        int hash = (this.uid != null ? this.uid.hashCode() : 0);
        hash = 31 * hash + (this.language != null ? this.language.hashCode() : 0);
        hash = 31 * hash + (this.description != null ? this.description.hashCode() : 0);
        hash = 31 * hash + (this.url != null ? this.url.hashCode() : 0);
        hash = 31 * hash + (this.category != null ? this.category.hashCode() : 0);
        hash = 31 * hash + (this.datePublished != null ? this.datePublished.hashCode() : 0);
        hash = 31 * hash + (this.imageContentUrl != null ? this.imageContentUrl.hashCode() : 0);
        hash = 31 * hash + (this.imageThumbnailContentUrl != null ? this.imageThumbnailContentUrl.hashCode() : 0);
        hash = 31 * hash + (this.imageThumbnailWidth != null ? this.imageThumbnailWidth.hashCode() : 0);
        hash = 31 * hash + (this.imageThumbnailHeight != null ? this.imageThumbnailHeight.hashCode() : 0);
        hash = 31 * hash + (this.market != null ? this.market.hashCode() : 0);
        hash = 31 * hash + (this.name != null ? this.name.hashCode() : 0);
        hash = 31 * hash + (this.providers != null ? this.providers.hashCode() : 0);
        return 31 * hash + (this.query != null ? this.query.hashCode() : 0);
    }
}
