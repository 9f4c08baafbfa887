/*
 * Drives the add-news screen from the load state. Loading disables the inputs, and idle goes
 * through setInputsEnabled. A success or failure shows a short toast with a fixed success or error
 * string. Values of any other type, and null, do nothing.
 */
package app.news.add;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.firestore.live.state.LoadState;

import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.news.add.NewsAddActivity;

public final class NewsAddResultObserver<T> implements Observer<T> {

    private final NewsAddActivity activity;

    public NewsAddResultObserver(NewsAddActivity definedActivity) {
        super();
        this.activity = definedActivity;
    }

    @Override
    public final void onChanged(Object t) {
        if (t instanceof LoadState.Loading) {
            NewsAddActivity.disableInputs(activity);
        } else if (t instanceof LoadState.Idle) {
            // the enabled flag falls back to its default value
            NewsAddActivity.setInputsEnabled(activity, false, 1);
        } else {
            Activity toastActivity;
            int toastStringRes;

            {
                // Both branches use the same activity and differ only in the string. The early
                // return covers every other type, so a toast is shown only for success or failure.
                if (t instanceof LoadState.Success) {
                    toastActivity = activity;
                    toastStringRes = R.string.success;
                } else if (t instanceof LoadState.Failure) {
                    toastActivity = activity;
                    // A failure shows the generic error string, not the exception's own message as
                    // the message screen does.
                    toastStringRes = R.string.error;
                } else {
                    return;
                }
            }
            Toast
                    .makeText(toastActivity, toastStringRes, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
