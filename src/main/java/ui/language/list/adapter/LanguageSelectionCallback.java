/*
 * Receives a language tapped in the adapter; the list fragment implements it.
 */
package ui.language.list.adapter;

import app.tag.model.meta.Language;

public interface LanguageSelectionCallback {
    void onLanguageSelected(Language languageType);
}
