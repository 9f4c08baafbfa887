/*
 * Lists twenty-two geographic subregions plus UNKNOWN, and each constant overrides label() to give
 * its English display string. The labels are written out per constant rather than derived from the
 * constant names, so spelling such as hyphens and lowercase words can differ from a mechanical
 * conversion of the name. UNKNOWN returns null from label(), so display code must handle a null
 * label. The enum holds no link to Continent, and the Companion holder has no members.
 */
package app.tag.model.meta;

public enum SubRegion {

    NORTHERN_EUROPE() {
        @Override
        public String label() { return "Northern Europe"; }
    },
    WESTERN_ASIA() {
        @Override
        public String label() { return "Western Asia"; }
    },
    NORTHERN_AFRICA() {
        @Override
        public String label() { return "Northern Africa"; }
    },
    SOUTHERN_EUROPE() {
        @Override
        public String label() { return "Southern Europe"; }
    },
    /**
     * The label uses a lowercase "and", which a title-casing of the constant name would not give.
     */
    AUSTRALIA_AND_NEW_ZEALAND() {
        @Override
        public String label() { return "Australia and New Zealand"; }
    },
    SOUTH_AMERICA() {
        @Override
        public String label() { return "South America"; }
    },
    WESTERN_EUROPE() {
        @Override
        public String label() { return "Western Europe"; }
    },
    /**
     * The label is hyphenated as "South-Eastern Asia", not "South Eastern Asia" as the constant
     * name would suggest.
     */
    SOUTH_EASTERN_ASIA() {
        @Override
        public String label() { return "South-Eastern Asia"; }
    },
    EASTERN_EUROPE() {
        @Override
        public String label() { return "Eastern Europe"; }
    },
    SOUTHERN_AFRICA() {
        @Override
        public String label() { return "Southern Africa"; }
    },
    EASTERN_ASIA() {
        @Override
        public String label() { return "Eastern Asia"; }
    },
    WESTERN_AFRICA() {
        @Override
        public String label() { return "Western Africa"; }
    },
    NORTHERN_AMERICA() {
        @Override
        public String label() { return "Northern America"; }
    },
    CENTRAL_AMERICA() {
        @Override
        public String label() { return "Central America"; }
    },
    CENTRAL_ASIA() {
        @Override
        public String label() { return "Central Asia"; }
    },
    MIDDLE_AFRICA() {
        @Override
        public String label() { return "Middle Africa"; }
    },
    CARIBBEAN() {
        @Override
        public String label() { return "Caribbean"; }
    },
    SOUTHERN_ASIA() {
        @Override
        public String label() { return "Southern Asia"; }
    },
    MICRONESIA() {
        @Override
        public String label() { return "Micronesia"; }
    },
    POLYNESIA() {
        @Override
        public String label() { return "Polynesia"; }
    },
    EASTERN_AFRICA() {
        @Override
        public String label() { return "Eastern Africa"; }
    },
    MELANESIA() {
        @Override
        public String label() { return "Melanesia"; }
    },
    /**
     * Fallback constant with a null label, unlike every other constant here.
     */
    UNKNOWN() {
        @Override
        public String label() { return null; }
    };

    /**
     * Abstract, so the compiler requires each new constant to supply its own label.
     */
    public abstract String label();

    public static final SubRegionCompanion Companion = new SubRegionCompanion();

    public static final class SubRegionCompanion {
        private SubRegionCompanion() {}
    }
}
