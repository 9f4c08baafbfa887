/*
 * Clears the chosen language: a click removes its chip from the chip group and sets the activity's
 * language to null, so the next applied filter carries no language.
 */
package app.filter.ui;

import android.view.View;

import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.filter.FilterGetActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ClearLanguageListener implements View.OnClickListener {

    public final FilterGetActivity activity;
    public final Chip chip;

    public ClearLanguageListener(FilterGetActivity activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public final void onClick(View view) {
        ChipGroup chipGroup = (ChipGroup) activity.getCachedView(
                R.id.chipGroup_filter_get);
        chipGroup.removeView(
                chip);
        activity.language = null;
    }

}
