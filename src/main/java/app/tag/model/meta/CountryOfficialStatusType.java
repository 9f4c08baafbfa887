/*
 * The official status of a country, with the label that documents store for it.
 */
package app.tag.model.meta;

/**
 * Each state carries a display label. UNKNOWN returns null instead of text.
 */
public enum CountryOfficialStatusType {

    NONE() {
        @Override
        public String label() { return "None"; }
    },
    PLAYING() {
        @Override
        public String label() { return "Playing"; }
    },
    CANCELLED() {
        @Override
        public String label() { return "Cancelled"; }
    },
    UNKNOWN() {
        @Override
        public String label() { return null; }
    };

    public abstract String label();

    public static final CountryOfficialStatusTypeCompanion Companion = new CountryOfficialStatusTypeCompanion();

    public static final class CountryOfficialStatusTypeCompanion {
        private CountryOfficialStatusTypeCompanion() {}
    }
}
