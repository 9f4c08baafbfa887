/*
 * Observes the view model's event stream for the list screen; it tells idle events apart from
 * others but acts on none of them.
 */
package ui.language.list;

import androidx.lifecycle.Observer;

import app.language.list.viewmodel.LanguageListEvent;

public final class EventObserver implements Observer<LanguageListEvent> {
    public static final EventObserver INSTANCE = new EventObserver();

    @Override
    public void onChanged(LanguageListEvent event) {
        // No event needs handling here
        if (!(event instanceof LanguageListEvent.LanguageListIdle)) {
            boolean saved = event instanceof LanguageListEvent.LanguageSaved;
        }
    }
}
