/*
 * Shows each language as a card in a recycler view, checks the card whose code matches the current
 * language code, and reports taps to a selection callback. The list, the current code and the
 * callback are fixed at construction, so a changed list or selection needs a new adapter, which
 * the list observer supplies. Binding sets the display name, the checked state and a click
 * listener for that row's language.
 */
package ui.language.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tag.model.meta.Language;

import com.quavalia.sports.app.footballmap.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;
import java.util.Objects;

public final class LanguageListAdapter extends RecyclerView.Adapter<LanguageViewHolder> {
    public final List<Language> languages;
    public final String currentLanguage;
    public final LanguageSelectionCallback listener;

    @SuppressWarnings("unchecked")
    public LanguageListAdapter(List<? extends Language> languages, String currentLanguage, LanguageSelectionCallback listener) {
        super();
        this.languages = (List<Language>) languages;
        this.currentLanguage = currentLanguage;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        Language language = languages.get(position);
        String currentLanguage = this.currentLanguage;
        View itemView = holder.itemView;
        TextView displayName = (TextView) itemView.findViewById(R.id.textView_item_list_language_display_name);
        displayName.setText(language.getDisplayName());
        // The card of the language in use is shown as checked
        boolean isCurrent = Objects.equals(language.getCode(), currentLanguage);
        View cardItemView = holder.itemView;
        MaterialCardView card = (MaterialCardView) cardItemView.findViewById(R.id.materialCardView_item_list_language);
        card.setChecked(isCurrent);
        // The click listener is replaced on every bind, so a recycled row reports the language it
        // now shows.
        holder.itemView.setOnClickListener(new LanguageItemClickListener(this, language));
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_language, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }
}
