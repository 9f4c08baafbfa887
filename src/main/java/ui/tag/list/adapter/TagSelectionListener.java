/*
 * Callback through which a clicked tag row reports its Tag.
 */
package ui.tag.list.adapter;

import app.data.Tag;

public interface TagSelectionListener {
    void onTagSelected(Tag tag);
}
