/*
 * Mirrors the send state onto the add-message form. A completed state disables the inputs, and a
 * pending state goes through setInputsEnabled instead. Other values, and null, leave the form
 * unchanged.
 */
package app.message.add;

import androidx.lifecycle.Observer;

import app.message.add.model.MessageAddState;

import com.quavalia.sports.app.footballmap.ui.message.add.MessageAddActivity;

@SuppressWarnings("ClassName")
public final class MessageStateObserver<T> implements Observer<T> {

    private final MessageAddActivity activity;

    public MessageStateObserver(MessageAddActivity definedActivity) {
        super();
        this.activity = definedActivity;
    }

    @Override
    public final void onChanged(Object t) {

        // Checks by type, so both the INSTANCE and the outer static field of each state are
        // handled.
        if (t instanceof MessageAddState.Completed) {
            MessageAddActivity.disableInputs(activity);
        } else if (t instanceof MessageAddState.Pending) {
            // the enabled flag falls back to its default value
            MessageAddActivity.setInputsEnabled(activity, false, 1);
        }
    }
}
