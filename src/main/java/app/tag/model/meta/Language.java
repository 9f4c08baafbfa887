/*
 * Supports five languages, deriving each one's ISO code and display name from the constant's own
 * name through java.util.Locale. The companion's fromCode sends every code other than pt, es, fr
 * and de to EN, and current, getDefault and fromSystemLocale all resolve the JVM default locale
 * through it.
 */
package app.tag.model.meta;

import java.util.Locale;

public enum Language {

    PT() {},
    EN() {},
    ES() {},
    FR() {},
    DE() {};

    public final String displayName() {
        // Locale.Builder lowercases the language, so "PT" becomes "pt"; getDisplayLanguage names
        // it in the default locale's language, for example "Portuguese" on an English device.
        Locale locale = new Locale.Builder().setLanguage(this.name()).build();
        return locale.getDisplayLanguage();
    }

    public final String code() {
        return new Locale.Builder().setLanguage(this.name()).build().getLanguage();
    }

    // The names some callers use for code(), displayName() and Companion.fromSystemLocale().
    public final String getCode() {
        return code();
    }

    public final String getDisplayName() {
        return displayName();
    }

    public static Language current() {
        return Companion.fromSystemLocale();
    }

    public static final LanguageCompanion Companion = new LanguageCompanion();

    public static final class LanguageCompanion {
        public final Language current() {
            return fromSystemLocale();
        }

        public final Language getDefault() {
            return fromSystemLocale();
        }

        public final Language fromSystemLocale() {
            // Only the language part of the default locale is used, so pt_BR and pt_PT both give
            // "pt" and map to PT.
            Locale locale = Locale.getDefault();
            return fromCode(locale.getLanguage());
        }
        /**
         * Matching is case-sensitive against lowercase codes, so "PT", an empty string and null
         * all fall through to EN.
         */
        public final Language fromCode(String code) {
            if ("pt".equals(code)) {
                return PT;
            } else if ("es".equals(code)) {
                return ES;
            } else if ("fr".equals(code)) {
                return FR;
            } else if ("de".equals(code)) {
                return DE;
            } else {
                return EN;
            }
        }
        private LanguageCompanion() {}
    }

}
