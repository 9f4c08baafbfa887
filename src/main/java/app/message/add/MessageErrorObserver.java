/*
 * Reacts to each event the add-message view model publishes. A successful send closes the
 * activity. A failed send shows the exception's localized message as a short toast and leaves the
 * screen open. Any other value, including null, is ignored.
 */
package app.message.add;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.message.add.model.MessageAddEvent;

import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.message.add.MessageAddActivity;

@SuppressWarnings("ClassName")
public final class MessageErrorObserver<T> implements Observer<T> {

    private final MessageAddActivity activity;

    public MessageErrorObserver(MessageAddActivity definedActivity) {
        super();
        this.activity = definedActivity;
    }

    /**
     * Matches by type, so any Success object closes the screen, whether it is Success.INSTANCE or
     * the outer static Success field.
     */
    @Override
    public final void onChanged(Object t) {
        if (t instanceof MessageAddEvent.Success) {
            activity.finish();
        } else if (t instanceof MessageAddEvent.Failure) {
            String toastMessage = ((MessageAddEvent.Failure) t).exception.getLocalizedMessage();

            // An exception without a localized message falls back to the generic error string, so
            // the toast still has text.
            if (toastMessage == null) {
                toastMessage = activity.getString(R.string.error);
            }
            Toast
                    .makeText(activity, toastMessage, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
