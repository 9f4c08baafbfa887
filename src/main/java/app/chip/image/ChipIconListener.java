/*
 * Glide request listener that puts a loaded drawable onto a Material Chip as its icon, handling
 * both load outcomes itself instead of through the request's target.
 */
package app.chip.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.chip.Chip;

// Shows the loaded drawable as the chip's icon and clears the icon when loading fails.
public final class ChipIconListener implements RequestListener<Drawable> {
    /**
     * The one chip this listener updates for as long as the listener exists.
     */
    public final Chip chip;

    public ChipIconListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public boolean onLoadFailed(GlideException e,
                                Object model,
                                Target<Drawable> target,
                                boolean isFirstResource) {
        chip.setChipIcon(null);
        // Returning false lets Glide go on with its usual failure handling on the target once the
        // icon has been cleared.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource,
                                   Object model,
                                   Target<Drawable> target,
                                   DataSource dataSource,
                                   boolean isFirstResource) {
        chip.setChipIcon(resource);
        // Returning true marks the result as handled, so Glide does not also deliver the drawable
        // to the target; the chip icon is the only place it is shown.
        return true;
    }
}
