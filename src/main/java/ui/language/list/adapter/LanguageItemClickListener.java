/*
 * Forwards a tap on one language row to the adapter's selection callback, passing the language
 * that row was bound to.
 */
package ui.language.list.adapter;

import android.view.View;

import app.tag.model.meta.Language;

public final class LanguageItemClickListener implements View.OnClickListener {
    public final LanguageListAdapter adapter;
    public final Language language;

    @Override
    public final void onClick(View view) {
        adapter.listener.onLanguageSelected(language);
    }

    public LanguageItemClickListener(LanguageListAdapter adapter, Language language) {
        this.adapter = adapter;
        this.language = language;
    }
}
