/*
 * Removes one selected tag: a click takes the tag's chip out of the chip group and drops the tag
 * from the activity's selection.
 */
package app.filter.ui;

import android.view.View;

import app.data.Tag;

import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.filter.FilterGetActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipRemoveListener implements View.OnClickListener {

    public final FilterGetActivity activity;
    public final Chip chip;
    public final Tag tag;

    public ChipRemoveListener(FilterGetActivity activity, Chip chip, Tag tag) {
        this.activity = activity;
        this.chip = chip;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        ChipGroup chipGroup = (ChipGroup) activity.getCachedView(
                R.id.chipGroup_filter_get);
        chipGroup.removeView(
                chip);
        // The selection is keyed by the tag's documentId, so removal works only if the tag was
        // added under that same key.
        activity.selectedTags.remove(tag.documentId);
    }

}
