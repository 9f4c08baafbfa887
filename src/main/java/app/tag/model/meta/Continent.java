/*
 * Lists the continents a tag can belong to, each constant overriding label() with an English
 * display string. UNKNOWN returns null from label(), so callers that show the label must handle
 * null; the Companion holder has no members and cannot be instantiated from outside.
 */
package app.tag.model.meta;

public enum Continent {

    EUROPE() {
        @Override
        public String label() { return "Europe"; }
    },
    ASIA() {
        @Override
        public String label() { return "Asia"; }
    },
    AFRICA() {
        @Override
        public String label() { return "Africa"; }
    },
    OCEANIA() {
        @Override
        public String label() { return "Oceania"; }
    },
    AMERICAS() {
        @Override
        public String label() { return "Americas"; }
    },
    UNKNOWN() {
        @Override
        public String label() { return null; }
    };

    public abstract String label();

    public static final ContinentCompanion Companion = new ContinentCompanion();

    public static final class ContinentCompanion {
        private ContinentCompanion() {}
    }
}
