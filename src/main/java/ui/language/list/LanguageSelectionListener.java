/*
 * Gets the language picked in the list, once the fragment has launched its save.
 */
package ui.language.list;

import app.tag.model.meta.Language;

public interface LanguageSelectionListener {
    void onLanguageSelected(Language language);
}
