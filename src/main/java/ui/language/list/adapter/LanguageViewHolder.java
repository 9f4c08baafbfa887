/*
 * Holds one language row; the adapter finds its views again at each bind.
 */
package ui.language.list.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public LanguageViewHolder(View itemView) {
        super(itemView);
    }
}
