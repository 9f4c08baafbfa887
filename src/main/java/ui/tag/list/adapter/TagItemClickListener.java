/*
 * Binds one tag to its row's click and hands that tag to the holder's TagSelectionListener; a new
 * listener is made on every bind.
 */
package ui.tag.list.adapter;

import android.view.View;

import app.data.Tag;

public final class TagItemClickListener implements View.OnClickListener {
    public final TagViewHolder holder;
    public final Tag tag;

    public TagItemClickListener(TagViewHolder holder, Tag tag) {
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        holder.listener.onTagSelected(tag);
    }
}
