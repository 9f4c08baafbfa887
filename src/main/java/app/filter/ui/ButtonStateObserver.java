/*
 * Reacts to filter screen state changes: it disables the done button while saving, re-enables it
 * once saving ends, and closes the activity with the filter on success.
 */
package app.filter.ui;

import android.widget.Button;

import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.filter.FilterGetActivity;
import com.google.android.material.button.MaterialButton;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonStateObserver<T> implements Observer<T> {

    public final FilterGetActivity activity;

    public ButtonStateObserver(FilterGetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        Button materialButtonFilterGetDone;
        boolean enabled;
        FilterGetState state;
        // The cast assumes the observed LiveData carries FilterGetState; a null value matches none
        // of the branches below and changes nothing.
        state = (FilterGetState) value;
        if (state instanceof FilterGetState.Saving) {
            materialButtonFilterGetDone = (MaterialButton) activity.getCachedView(
                    R.id.materialButton_filter_get_done);
            Intrinsics.checkExpressionValueIsNotNull(materialButtonFilterGetDone, "materialButton_filter_get_done");
            enabled = false;
            materialButtonFilterGetDone.setEnabled(enabled);
            return;
        }
        // Saved follows every save attempt, success or failure, so the button is re-enabled even
        // after a failed save.
        if (state instanceof FilterGetState.Saved) {
            materialButtonFilterGetDone = (MaterialButton) activity.getCachedView(
                    R.id.materialButton_filter_get_done);
            Intrinsics.checkExpressionValueIsNotNull(materialButtonFilterGetDone, "materialButton_filter_get_done");
            enabled = true;
            materialButtonFilterGetDone.setEnabled(enabled);
            return;
        }
        if (state instanceof FilterGetState.Success) {
            // Success hands the saved filter back through the activity's finishWithFilter.
            FilterGetActivity.finishWithFilter(activity, ((FilterGetState.Success) state).filter);
            return;
        }
        // Loading and Failure leave the screen unchanged.
        if (state instanceof FilterGetState.Loading) {

        } else {
            if (state instanceof FilterGetState.Failure) {

            }
        }
    }

}
