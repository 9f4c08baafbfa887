package app.filter.ui;

import android.widget.Button;

import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.filter.FilterGetActivity;
import com.google.android.material.button.MaterialButton;

import e.q.r;

import i.o.c.h_2;

public final class ButtonStateObserver<T> implements r {

    public final FilterGetActivity activity;

    public ButtonStateObserver(FilterGetActivity activity) {
        this.activity = activity;
    }

    /**
     * While saving, the done button is disabled so a second apply can't start. Saved turns it back
     * on.
     */
    @Override
    public void a(Object value) {
        Button materialButtonFilterGetDone;
        boolean enabled;
        FilterGetState state;
        state = (FilterGetState) value;
        if (state instanceof FilterGetState.Saving) {
            materialButtonFilterGetDone = (MaterialButton) activity.getCachedView(
                    R.id.materialButton_filter_get_done);
            h_2.b(materialButtonFilterGetDone, "materialButton_filter_get_done");
            enabled = false;
            materialButtonFilterGetDone.setEnabled(enabled);
            return;
        }
        if (state instanceof FilterGetState.Saved) {
            materialButtonFilterGetDone = (MaterialButton) activity.getCachedView(
                    R.id.materialButton_filter_get_done);
            h_2.b(materialButtonFilterGetDone, "materialButton_filter_get_done");
            enabled = true;
            materialButtonFilterGetDone.setEnabled(enabled);
            return;
        }
        if (state instanceof FilterGetState.Success) {
            // Success closes the activity and hands back the saved filter.
            FilterGetActivity.finishWithFilter(activity, ((FilterGetState.Success) state).filter);
            return;
        }
        // Loading and Failure leave the button as it is. The Saved state that always follows
        // re-enables it.
        if (state instanceof FilterGetState.Loading) {

        } else {
            if (state instanceof FilterGetState.Failure) {

            }
        }
    }

}
