/*
 * Models the one-off outcomes the language list view model can publish on its event stream: an
 * idle marker, a saved marker, and an error that carries an exception. The two stateless kinds
 * expose shared INSTANCE singletons. The error kind defines equality on its exception, so two
 * errors that wrap equal exceptions compare equal.
 */
package app.language.list.viewmodel;

import java.util.Objects;

public abstract class LanguageListEvent {
    public LanguageListEvent() {}

    public static final class LanguageListIdle extends LanguageListEvent {
        public static final LanguageListEvent.LanguageListIdle INSTANCE = new LanguageListEvent.LanguageListIdle();

        public LanguageListIdle() {
            super();
        }
    }

    public static final class LanguageSaved extends LanguageListEvent {
        public static final LanguageListEvent.LanguageSaved INSTANCE = new LanguageListEvent.LanguageSaved();

        public LanguageSaved() {
            super();
        }
    }

    public static final class LanguageListError extends LanguageListEvent {
        public final Exception exception;

        public LanguageListError(Exception exception) {
            super();
            this.exception = exception;
        }

        @Override
        public boolean equals(Object o) {
            // Identity returns true at once; otherwise only another error whose exception is equal
            // counts as equal, with null matching null.
            if (this != o) {
                if (o instanceof LanguageListEvent.LanguageListError) {
                    LanguageListEvent.LanguageListError other = (LanguageListEvent.LanguageListError) o;
                    if (Objects.equals(exception, other.exception)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Exception exception = this.exception;
            // A null exception hashes to 0, which agrees with equals treating two null exceptions
            // as equal.
            return exception != null ? exception.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Error(exception=" + exception + ")";
        }
    }
}
