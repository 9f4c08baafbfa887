/*
 * Holds one country's data in final fields, builds three per-language lookup maps from English
 * text plus string-keyed translations, and travels through Android Parcels. The constructor is the
 * only place the language maps are built, so copy and the parcel creator both go through it and
 * get those maps rebuilt. writeToParcel and CountryCreator.createFromParcel share one field order
 * and one encoding for nulls, maps, booleans and enums; changing one side without the other shifts
 * every later read onto the wrong bytes. equals, hashCode and toString cover the 21 constructor
 * inputs but not the derived maps.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.tag.model.meta.Continent;
import app.tag.model.meta.Language;
import app.tag.model.meta.CountryOfficialStatusType;
import app.tag.model.meta.SubRegion;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class Country extends Identifiable {

    /**
     * Android finds the Parcelable factory through this static CREATOR field; it is declared with
     * the raw Creator type, so createFromParcel returns Object.
     */
    public static final Parcelable.Creator CREATOR = new CountryCreator();

    public final long id;
    public final String nameEnglish;
    /**
     * Translated names keyed by language code strings, kept as the same map reference that was
     * passed in and possibly null; the keys the constructor recognises are "pt", "es", "fr" and
     * "de".
     */
    public final Map<String, String> namesTranslated;
    public final String imagePath;
    public final Continent continent;
    public final SubRegion subRegion;
    public final String worldRegion;
    public final String fifa;
    public final String iso;
    public final String iso2;
    /**
     * Longitude and latitude are boxed so null can mean absent; the parcel format writes a flag
     * before each so that null survives the round trip.
     */
    public final Double longitude;
    public final Double latitude;
    public final String leagueNews;
    public final boolean isPrincipal;
    public final Date dateToExpectedStart;
    public final String expectedStartDateEnglish;
    public final Map<String, String> expectedStartDateTranslated;
    public final CountryOfficialStatusType countryOfficialStatusType;
    public final String additionalInformationEnglish;
    public final Map<String, String> additionalInformationTranslated;
    public final boolean isNotificationEnabled;
    /**
     * The three Language-keyed maps are derived in the constructor from the English text and the
     * translated maps, so they are left out of equals, hashCode, toString and the parcel; they
     * always match the raw fields because they are rebuilt on every construction.
     */
    public final HashMap<Language, String> names;
    public final HashMap<Language, String> expectedStartDateNames;
    public final HashMap<Language, String> additionalInformationNames;

    public Country(long id,
                   String nameEnglish,
                   Map<String, String> namesTranslated,
                   String imagePath,
                   Continent continent,
                   SubRegion subRegion,
                   String worldRegion,
                   String fifa,
                   String iso,
                   String iso2,
                   Double longitude,
                   Double latitude,
                   String leagueNews,
                   boolean isPrincipal,
                   Date dateToExpectedStart,
                   String expectedStartDateEnglish,
                   Map<String, String> expectedStartDateTranslated,
                   CountryOfficialStatusType countryOfficialStatusType,
                   String additionalInformationEnglish,
                   Map<String, String> additionalInformationTranslated,
                   boolean isNotificationEnabled) {
        // The superclass receives the id as its decimal string, so id 42 becomes "42".
        super(String.valueOf(id));

        this.id = id;
        this.nameEnglish = nameEnglish;
        this.namesTranslated = namesTranslated;
        this.imagePath = imagePath;
        this.continent = continent;
        this.subRegion = subRegion;
        this.worldRegion = worldRegion;
        this.fifa = fifa;
        this.iso = iso;
        this.iso2 = iso2;
        this.longitude = longitude;
        this.latitude = latitude;
        this.leagueNews = leagueNews;
        this.isPrincipal = isPrincipal;
        this.dateToExpectedStart = dateToExpectedStart;
        this.expectedStartDateEnglish = expectedStartDateEnglish;
        this.expectedStartDateTranslated = expectedStartDateTranslated;
        this.countryOfficialStatusType = countryOfficialStatusType;
        this.additionalInformationEnglish = additionalInformationEnglish;
        this.additionalInformationTranslated = additionalInformationTranslated;
        this.isNotificationEnabled = isNotificationEnabled;
        // Unknown language keys fall back to English; the English text always wins for EN.
        HashMap names = new HashMap();
        // Key matching is exact and case-sensitive, so "PT" or a null key also land on EN; when
        // several such keys are present, the one iterated last holds EN until nameEnglish is
        // applied.
        if (this.namesTranslated != null) {
            for (Map.Entry<String, String> entry : this.namesTranslated.entrySet()) {
                names.put(Objects.equals(entry.getKey(), "pt") ? Language.PT
                        : Objects.equals(entry.getKey(), "es") ? Language.ES
                        : Objects.equals(entry.getKey(), "fr") ? Language.FR
                        : Objects.equals(entry.getKey(), "de") ? Language.DE
                        : Language.EN, entry.getValue());
            }
        }

        // With nameEnglish null, EN keeps whatever an unrecognised key left there:
        // {"it":"Italia","fr":"Italie"} gives {EN:"Italia", FR:"Italie"}, while a null translated
        // map and null English text give an empty map.
        if (this.nameEnglish != null) {
            names.put(Language.EN, this.nameEnglish);
        }

        this.names = names;
        // The same code-to-Language mapping is repeated here and for the additional information
        // texts, so adding a language means changing all three loops.
        HashMap dateNames = new HashMap();
        if (this.expectedStartDateTranslated != null) {
            for (Map.Entry<String, String> entry : this.expectedStartDateTranslated.entrySet()) {
                dateNames.put(Objects.equals(entry.getKey(), "pt") ? Language.PT
                        : Objects.equals(entry.getKey(), "es") ? Language.ES
                        : Objects.equals(entry.getKey(), "fr") ? Language.FR
                        : Objects.equals(entry.getKey(), "de") ? Language.DE
                        : Language.EN, entry.getValue());
            }
        }

        if (this.expectedStartDateEnglish != null) {
            dateNames.put(Language.EN, this.expectedStartDateEnglish);
        }

        this.expectedStartDateNames = dateNames;
        // Each derived map is a fresh HashMap per instance, unlike the translated maps, which are
        // stored by reference.
        HashMap informationNames = new HashMap();
        if (this.additionalInformationTranslated != null) {
            for (Map.Entry<String, String> entry : this.additionalInformationTranslated.entrySet()) {
                informationNames.put(Objects.equals(entry.getKey(), "pt") ? Language.PT
                        : Objects.equals(entry.getKey(), "es") ? Language.ES
                        : Objects.equals(entry.getKey(), "fr") ? Language.FR
                        : Objects.equals(entry.getKey(), "de") ? Language.DE
                        : Language.EN, entry.getValue());
            }
        }

        if (this.additionalInformationEnglish != null) {
            informationNames.put(Language.EN, this.additionalInformationEnglish);
        }

        this.additionalInformationNames = informationNames;
    }

    // A set bit in mask takes that field from country; a clear bit keeps the passed argument.
    public static Country copy(Country country,
                               long id,
                               String nameEnglish,
                               Map namesTranslated,
                               String imagePath,
                               Continent continent,
                               SubRegion subRegion,
                               String worldRegion,
                               String fifa,
                               String iso,
                               String iso2,
                               Double longitude,
                               Double latitude,
                               String leagueNews,
                               boolean isPrincipal,
                               Date dateToExpectedStart,
                               String expectedStartDateEnglish,
                               Map expectedStartDateTranslated,
                               CountryOfficialStatusType countryOfficialStatusType,
                               String additionalInformationEnglish,
                               Map additionalInformationTranslated,
                               boolean isNotificationEnabled,
                               int mask) {
        // For example, mask 3 (1 | 2) takes id and nameEnglish from country and keeps every other
        // argument that was passed in.
        if ((mask & 1) != 0) {
            id = country.id;
        }

        if ((mask & 2) != 0) {
            nameEnglish = country.nameEnglish;
        }

        if ((mask & 4) != 0) {
            namesTranslated = country.namesTranslated;
        }

        if ((mask & 8) != 0) {
            imagePath = country.imagePath;
        }

        if ((mask & 16) != 0) {
            continent = country.continent;
        }

        if ((mask & 32) != 0) {
            subRegion = country.subRegion;
        }

        if ((mask & 64) != 0) {
            worldRegion = country.worldRegion;
        }

        if ((mask & 128) != 0) {
            fifa = country.fifa;
        }

        if ((mask & 256) != 0) {
            iso = country.iso;
        }

        if ((mask & 512) != 0) {
            iso2 = country.iso2;
        }

        if ((mask & 1024) != 0) {
            longitude = country.longitude;
        }

        if ((mask & 2048) != 0) {
            latitude = country.latitude;
        }

        if ((mask & 4096) != 0) {
            leagueNews = country.leagueNews;
        }

        if ((mask & 8192) != 0) {
            isPrincipal = country.isPrincipal;
        }

        if ((mask & 16384) != 0) {
            dateToExpectedStart = country.dateToExpectedStart;
        }

        if ((mask & 32768) != 0) {
            expectedStartDateEnglish = country.expectedStartDateEnglish;
        }

        if ((mask & 65536) != 0) {
            expectedStartDateTranslated = country.expectedStartDateTranslated;
        }

        if ((mask & 131072) != 0) {
            countryOfficialStatusType = country.countryOfficialStatusType;
        }

        if ((mask & 262144) != 0) {
            additionalInformationEnglish = country.additionalInformationEnglish;
        }

        if ((mask & 524288) != 0) {
            additionalInformationTranslated = country.additionalInformationTranslated;
        }

        // Bit 20 (1048576) is the highest bit checked, one bit per field in constructor order from
        // id at bit 0; mask 0 uses only the arguments and mask 2097151 (all 21 bits) rebuilds
        // country field for field.
        if ((mask & 1048576) != 0) {
            isNotificationEnabled = country.isNotificationEnabled;
        }

        // The source country is never modified, and it is dereferenced only for set bits, so with
        // mask 0 it is not read at all; the new object's language maps are rebuilt from the chosen
        // values.
        return new Country(id,
                nameEnglish,
                namesTranslated,
                imagePath,
                continent,
                subRegion,
                worldRegion,
                fifa,
                iso,
                iso2,
                longitude,
                latitude,
                leagueNews,
                isPrincipal,
                dateToExpectedStart,
                expectedStartDateEnglish,
                expectedStartDateTranslated,
                countryOfficialStatusType,
                additionalInformationEnglish,
                additionalInformationTranslated,
                isNotificationEnabled);
    }

    /**
     * Writes fields in constructor order; CountryCreator.createFromParcel must read exactly the
     * same sequence of values.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeString(this.nameEnglish);
        // Each translated map is encoded as a 1/0 presence flag, then its size, then key and value
        // strings in the map's iteration order, so null and an empty map stay distinct after the
        // round trip.
        Map<String, String> translated = this.namesTranslated;
        if (translated != null) {
            parcel.writeInt(1);
            parcel.writeInt(translated.size());
            Iterator iterator = translated.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                parcel.writeString((String) entry.getKey());
                parcel.writeString((String) entry.getValue());
            }
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.imagePath);
        // Enums travel as their constant names, so continent, subRegion and
        // countryOfficialStatusType must be non-null when parceling, and the reader turns the
        // names back with valueOf.
        parcel.writeString(this.continent.name());
        parcel.writeString(this.subRegion.name());
        parcel.writeString(this.worldRegion);
        parcel.writeString(this.fifa);
        parcel.writeString(this.iso);
        parcel.writeString(this.iso2);
        // writeDouble takes a primitive, so a presence flag (1 present, 0 null) comes first and
        // the value is written only when present.
        Double coordinate = this.longitude;
        if (coordinate != null) {
            parcel.writeInt(1);
            parcel.writeDouble(coordinate.doubleValue());
        } else {
            parcel.writeInt(0);
        }

        coordinate = this.latitude;
        if (coordinate != null) {
            parcel.writeInt(1);
            parcel.writeDouble(coordinate.doubleValue());
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.leagueNews);
        // Booleans are encoded as int 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(this.isPrincipal ? 1 : 0);
        // The Date is written through Java serialization, which the reader reverses with
        // readSerializable and a cast.
        parcel.writeSerializable(this.dateToExpectedStart);
        parcel.writeString(this.expectedStartDateEnglish);
        Map translatedTexts = this.expectedStartDateTranslated;
        if (translatedTexts != null) {
            parcel.writeInt(1);
            parcel.writeInt(translatedTexts.size());
            Iterator dateIterator = translatedTexts.entrySet().iterator();

            while (dateIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) dateIterator.next();
                parcel.writeString((String) entry.getKey());
                parcel.writeString((String) entry.getValue());
            }
        } else {
            parcel.writeInt(0);
        }

        // This enum name comes after the start-date map and before the additional information
        // text, matching the read order.
        parcel.writeString(this.countryOfficialStatusType.name());
        parcel.writeString(this.additionalInformationEnglish);
        translatedTexts = this.additionalInformationTranslated;
        if (translatedTexts != null) {
            parcel.writeInt(1);
            parcel.writeInt(translatedTexts.size());
            Iterator informationIterator = translatedTexts.entrySet().iterator();

            while (informationIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) informationIterator.next();
                parcel.writeString((String) entry.getKey());
                parcel.writeString((String) entry.getValue());
            }
        } else {
            parcel.writeInt(0);
        }

        // Last value in the parcel; nothing may be appended after it without adding a matching
        // read at the end of createFromParcel.
        parcel.writeInt(this.isNotificationEnabled ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits to true; otherwise only another Country compared on all 21 raw
        // fields can be equal.
        if (this != other) {
            if (other instanceof Country) {
                Country country = (Country) other;
                // Maps are compared with Map.equals, which ignores order, so a LinkedHashMap read
                // from a parcel equals a HashMap with the same entries; Double fields use
                // Double.equals, under which NaN equals NaN but 0.0 differs from -0.0.
                if (this.id == country.id
                        && Objects.equals(this.nameEnglish, country.nameEnglish)
                        && Objects.equals(this.namesTranslated, country.namesTranslated)
                        && Objects.equals(this.imagePath, country.imagePath)
                        && Objects.equals(this.continent, country.continent)
                        && Objects.equals(this.subRegion, country.subRegion)
                        && Objects.equals(this.worldRegion, country.worldRegion)
                        && Objects.equals(this.fifa, country.fifa)
                        && Objects.equals(this.iso, country.iso)
                        && Objects.equals(this.iso2, country.iso2)
                        && Objects.equals(this.longitude, country.longitude)
                        && Objects.equals(this.latitude, country.latitude)
                        && Objects.equals(this.leagueNews, country.leagueNews)
                        && this.isPrincipal == country.isPrincipal
                        && Objects.equals(this.dateToExpectedStart, country.dateToExpectedStart)
                        && Objects.equals(this.expectedStartDateEnglish, country.expectedStartDateEnglish)
                        && Objects.equals(this.expectedStartDateTranslated, country.expectedStartDateTranslated)
                        && Objects.equals(this.countryOfficialStatusType, country.countryOfficialStatusType)
                        && Objects.equals(this.additionalInformationEnglish, country.additionalInformationEnglish)
                        && Objects.equals(this.additionalInformationTranslated, country.additionalInformationTranslated)
                        && this.isNotificationEnabled == country.isNotificationEnabled) {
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
        // Combines the same fields as equals in the same order with multiplier 31, null adding 0
        // and booleans 1 or 0; for id 5 and null nameEnglish, Long.hashCode(5) is 5, then 5 * 31 +
        // 0 = 155, and int overflow simply wraps.
        int result = Long.valueOf(this.id).hashCode();
        result = result * 31 + (this.nameEnglish != null ? this.nameEnglish.hashCode() : 0);
        result = result * 31 + (this.namesTranslated != null ? this.namesTranslated.hashCode() : 0);
        result = result * 31 + (this.imagePath != null ? this.imagePath.hashCode() : 0);
        result = result * 31 + (this.continent != null ? this.continent.hashCode() : 0);
        result = result * 31 + (this.subRegion != null ? this.subRegion.hashCode() : 0);
        result = result * 31 + (this.worldRegion != null ? this.worldRegion.hashCode() : 0);
        result = result * 31 + (this.fifa != null ? this.fifa.hashCode() : 0);
        result = result * 31 + (this.iso != null ? this.iso.hashCode() : 0);
        result = result * 31 + (this.iso2 != null ? this.iso2.hashCode() : 0);
        result = result * 31 + (this.longitude != null ? this.longitude.hashCode() : 0);
        result = result * 31 + (this.latitude != null ? this.latitude.hashCode() : 0);
        result = result * 31 + (this.leagueNews != null ? this.leagueNews.hashCode() : 0);
        result = result * 31 + (this.isPrincipal ? 1 : 0);
        result = result * 31 + (this.dateToExpectedStart != null ? this.dateToExpectedStart.hashCode() : 0);
        result = result * 31 + (this.expectedStartDateEnglish != null ? this.expectedStartDateEnglish.hashCode() : 0);
        result = result * 31 + (this.expectedStartDateTranslated != null ? this.expectedStartDateTranslated.hashCode() : 0);
        result = result * 31 + (this.countryOfficialStatusType != null ? this.countryOfficialStatusType.hashCode() : 0);
        result = result * 31 + (this.additionalInformationEnglish != null ? this.additionalInformationEnglish.hashCode() : 0);
        result = result * 31 + (this.additionalInformationTranslated != null ? this.additionalInformationTranslated.hashCode() : 0);
        return result * 31 + (this.isNotificationEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists the raw fields in declaration order; the derived Language-keyed maps are not
        // printed.
        StringBuilder builder = new StringBuilder("Country(id=").append(this.id).append(", nameEnglish=");
        return builder
                .append(this.nameEnglish)
                .append(", namesTranslated=")
                .append(this.namesTranslated)
                .append(", imagePath=")
                .append(this.imagePath)
                .append(", continent=")
                .append(this.continent)
                .append(", subRegion=")
                .append(this.subRegion)
                .append(", worldRegion=")
                .append(this.worldRegion)
                .append(", fifa=")
                .append(this.fifa)
                .append(", iso=")
                .append(this.iso)
                .append(", iso2=")
                .append(this.iso2)
                .append(", longitude=")
                .append(this.longitude)
                .append(", latitude=")
                .append(this.latitude)
                .append(", leagueNews=")
                .append(this.leagueNews)
                .append(", isPrincipal=")
                .append(this.isPrincipal)
                .append(", dateToExpectedStart=")
                .append(this.dateToExpectedStart)
                .append(", expectedStartDateEnglish=")
                .append(this.expectedStartDateEnglish)
                .append(", expectedStartDateTranslated=")
                .append(this.expectedStartDateTranslated)
                .append(", countryOfficialStatusType=")
                .append(this.countryOfficialStatusType)
                .append(", additionalInformationEnglish=")
                .append(this.additionalInformationEnglish)
                .append(", additionalInformationTranslated=")
                .append(this.additionalInformationTranslated)
                .append(", isNotificationEnabled=")
                .append(this.isNotificationEnabled)
                .append(")")
                .toString();
    }

    /**
     * Rebuilds a Country from the values written by writeToParcel; it is the object behind the
     * CREATOR field.
     */
    public static final class CountryCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            long id = in.readLong();
            String nameEnglish = in.readString();
            Map<String, String> namesTranslated;
            // A zero flag means the map was null; otherwise the size comes next and that many
            // key/value string pairs follow.
            if (in.readInt() != 0) {
                int size = in.readInt();
                // A LinkedHashMap sized to the entry count keeps the written order; the loop
                // counts size down to zero, so a size of 0 yields an empty map, not null.
                namesTranslated = new LinkedHashMap<>(size);
                for (; size != 0; size--) {
                    namesTranslated.put(in.readString(), in.readString());
                }
            } else {
                namesTranslated = null;
            }

            String imagePath = in.readString();
            // valueOf throws IllegalArgumentException when the read name matches no constant of
            // the enum.
            Continent continent = Continent.valueOf(in.readString());
            SubRegion subRegion = SubRegion.valueOf(in.readString());
            String worldRegion = in.readString();
            String fifa = in.readString();
            String iso = in.readString();
            String iso2 = in.readString();
            Double longitude;
            if (in.readInt() != 0) {
                // The double is read only when the flag was non-zero, keeping the reader aligned
                // with a writer that skipped it for null.
                longitude = in.readDouble();
            } else {
                longitude = null;
            }

            Double latitude;
            if (in.readInt() != 0) {
                latitude = in.readDouble();
            } else {
                latitude = null;
            }

            String leagueNews = in.readString();
            // Any non-zero int counts as true, matching the 1/0 written for booleans.
            boolean isPrincipal = in.readInt() != 0;
            Date dateToExpectedStart = (Date) in.readSerializable();
            String expectedStartDateEnglish = in.readString();
            Map<String, String> expectedStartDateTranslated;
            if (in.readInt() != 0) {
                int size = in.readInt();
                expectedStartDateTranslated = new LinkedHashMap<>(size);
                for (; size != 0; size--) {
                    expectedStartDateTranslated.put(in.readString(), in.readString());
                }
            } else {
                expectedStartDateTranslated = null;
            }

            // This read sits between the start-date map and the additional information text, as in
            // the writer.
            CountryOfficialStatusType countryOfficialStatusType = CountryOfficialStatusType.valueOf(in.readString());
            String additionalInformationEnglish = in.readString();
            Map<String, String> additionalInformationTranslated;
            if (in.readInt() != 0) {
                int size = in.readInt();
                additionalInformationTranslated = new LinkedHashMap<>(size);
                for (; size != 0; size--) {
                    additionalInformationTranslated.put(in.readString(), in.readString());
                }
            } else {
                additionalInformationTranslated = null;
            }

            boolean isNotificationEnabled = in.readInt() != 0;
            // Going through the constructor rebuilds names, expectedStartDateNames and
            // additionalInformationNames, which are not in the parcel.
            return new Country(id, nameEnglish, namesTranslated, imagePath, continent, subRegion, worldRegion, fifa, iso, iso2, longitude, latitude, leagueNews, isPrincipal, dateToExpectedStart, expectedStartDateEnglish, expectedStartDateTranslated, countryOfficialStatusType, additionalInformationEnglish, additionalInformationTranslated, isNotificationEnabled);
        }

        @Override
        public final Object[] newArray(int size) {
            // Creates an empty typed array of the given length for Android to fill.
            return new Country[size];
        }
    }
}
