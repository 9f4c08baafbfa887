/*
 * Checks three things about the app.data model classes. Language-code maps and positional titles
 * become per-Language maps. The static copy methods choose between a source object's field and a
 * passed value by mask bit. Country and News come back equal after a Parcel round trip. The shared
 * country helper fixes every field except the translated names and the English name, and roundTrip
 * does the parcel write and read.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import app.tag.model.meta.Continent;
import app.tag.model.meta.Language;
import app.tag.model.meta.NotificationType;
import app.tag.model.meta.CountryOfficialStatusType;
import app.tag.model.meta.SubRegion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataModelTest {

    /**
     * Every field but names and english is fixed, so each name lookup in the tests traces back to
     * just those two arguments.
     */
    static Country country(Map<String, String> names, String english) {
        return new Country(7, english, names, "img.png", Continent.EUROPE, SubRegion.WESTERN_EUROPE,
                "Europe", "FRA", "FRA", "FR", 2.2, 46.2, "League news", true, new Date(86400000L),
                "Soon", null, CountryOfficialStatusType.PLAYING, "Info", new LinkedHashMap<String, String>(), false);
    }

    @Test
    public void languageMapsComeFromLanguageCodes() {
        Map<String, String> names = new LinkedHashMap<>();
        names.put("pt", "França");
        names.put("de", "Frankreich");
        names.put("it", "Francia");
        Country withEnglish = country(names, "France");
        assertEquals("França", withEnglish.names.get(Language.PT));
        assertEquals("Frankreich", withEnglish.names.get(Language.DE));
        // An unknown code lands in EN, where the English name wins.
        assertEquals("France", withEnglish.names.get(Language.EN));
        // With a null English name nothing overrides EN, so the unknown "it" entry is what EN
        // holds.
        assertEquals("Francia", country(names, null).names.get(Language.EN));
        // The "Soon" argument is read back under Language.EN of expectedStartDateNames.
        assertEquals("Soon", withEnglish.expectedStartDateNames.get(Language.EN));

        HashMap<String, String> tagNames = new HashMap<>();
        tagNames.put("fr", "Rouge");
        tagNames.put("es", "Rojo");
        Tag tag = new Tag("1", "doc1", "tags", tagNames, null);
        assertEquals("Rouge", tag.localizedNames.get(Language.FR));
        assertEquals("Rojo", tag.localizedNames.get(Language.ES));
        // No "en" code was given, so EN stays absent rather than falling back to another language.
        assertNull(tag.localizedNames.get(Language.EN));

        NotificationData data = new NotificationData(NotificationType.NEWS, "n1", "news", "",
                "Hello", "Hallo", "Hola", "Bonjour", "Olá");
        // The five strings after the ids are placed by position: the second is read as DE and the
        // fifth as PT.
        assertEquals("Hallo", data.titlesByLanguage.get(Language.DE));
        assertEquals("Olá", data.titlesByLanguage.get(Language.PT));
    }

    @Test
    public void copyTakesThePassedValueWhereTheMaskBitIsClear() {
        // Every bit but nameEnglish (2) and imagePath (8) keeps the country's own field.
        Country renamed = Country.copy(country(new LinkedHashMap<String, String>(), "France"), 0, "Gaul", null,
                "gaul.png", null, null, null, null, null, null, null, null, null, false, null, null, null, null,
                null, null, false, 2097151 & ~2 & ~8);
        // The nameEnglish bit is clear, so the passed "Gaul" replaces the English name and is read
        // under Language.EN.
        assertEquals("Gaul", renamed.names.get(Language.EN));
        assertEquals("gaul.png", renamed.imagePath);
        // The subRegion bit stays set, so the source's WESTERN_EUROPE survives although the
        // matching argument is null.
        assertEquals(SubRegion.WESTERN_EUROPE, renamed.subRegion);

        NotificationData data = new NotificationData(NotificationType.NEWS, "n1", "news", "", "Hi", "", "", "", "");
        Message message = new Message(new HashMap<String, String>(), new HashMap<String, String>(), data,
                Arrays.asList("en"), "a.png", "all-en", true);
        // Title, body and the flag (1 | 2 | 64) stay; the other four come from the arguments.
        Message moved = Message.copy(message, null, null, data, Arrays.asList("de"), "b.png", "all-de", false, 67);
        assertEquals(Arrays.asList("de"), moved.languages);
        assertEquals("b.png", moved.image);
        assertEquals("all-de", moved.topic);
    }

    /**
     * Writes the value, rewinds to position 0 so the creator reads from the first byte written,
     * and recycles the parcel once the object is built. The unchecked cast returns whatever type
     * the caller assigns to.
     */
    @SuppressWarnings("unchecked")
    static <T> T roundTrip(Parcelable value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T result = (T) creator.createFromParcel(parcel);
        parcel.recycle();
        return result;
    }

    @Test
    public void countryAndNewsSurviveAParcel() {
        Map<String, String> names = new LinkedHashMap<>();
        names.put("es", "Francia");
        Country country = country(names, "France");
        Country copy = roundTrip(country, Country.CREATOR);
        // Equality after the round trip needs every field, including the Date and both maps, to be
        // read back in the order it was written.
        assertEquals(country, copy);
        assertEquals("Francia", copy.names.get(Language.ES));
        assertNull(copy.expectedStartDateTranslated);

        News news = new News("u1", "en", "Desc", "https://example.org", null, "2020-05-01", "big.png",
                "small.png", 10L, null, "en-US", "Title",
                Arrays.asList(new NewsProvider("Organization", "Daily", null)), "football");
        // News carries null fields and a nested NewsProvider list, so this equality covers those
        // too.
        assertEquals(news, roundTrip(news, News.CREATOR));
    }
}
