/*
 * Models what the language list screen shows; the only state defined here is a loaded list of
 * languages, which the fragment's observer turns into an adapter. Equality and hashing follow the
 * list, so two loaded states with equal lists compare equal.
 */
package app.language.list.viewmodel;

import app.tag.model.meta.Language;

import java.util.List;
import java.util.Objects;

public abstract class LanguageListState {
    public LanguageListState() {}

    public static final class LanguageListLoaded extends LanguageListState {
        public final List<Language> languages;

        @SuppressWarnings("unchecked")
        public LanguageListLoaded(List<? extends Language> languages) {
            super();
            // The wildcard list is cast, not copied, so the state holds the caller's list object
            // itself.
            this.languages = (List<Language>) languages;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof LanguageListState.LanguageListLoaded) {
                    LanguageListState.LanguageListLoaded other = (LanguageListState.LanguageListLoaded) o;
                    if (Objects.equals(languages, other.languages)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<Language> languages = this.languages;
            return languages != null ? languages.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Data(languages=" + languages + ")";
        }
    }
}
