/*
 * Handles the send button on the add-message screen. It reads the activity's message and takes the
 * title and body from the two text inputs, putting default strings in place of blank ones. It then
 * launches a coroutine that passes the view model, message, title and body to
 * SendMessageCoroutineKt.add. The activity's message field must be set before a click, or the
 * click throws.
 */
package app.message.add;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.data.Message;
import app.message.add.model.MessageAddViewModel;
import app.message.add.model.SendMessageCoroutineKt;

import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.message.add.MessageAddActivity;
import com.google.android.material.textfield.TextInputEditText;


import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("ClassName")
public final class SendMessageClickListener implements View.OnClickListener {

    private final MessageAddActivity activity;

    public SendMessageClickListener(MessageAddActivity definedActivity) {
        super();
        this.activity = definedActivity;
    }

    /**
     * Each click starts its own launch, so two quick clicks start two separate sends.
     */
    @Override
    public final void onClick(View view) {
        MessageAddViewModel viewModel = MessageAddActivity.getViewModelOf(activity);
        Message message = activity.message;
        // An unset message raises UninitializedPropertyAccessException naming "message" before any
        // input is read.
        if (message == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }

        {
            AppCompatEditText titleInput = (TextInputEditText) activity.findCachedViewById(R.id.textInputEditText_message_add_title);
            Editable titleText = titleInput.getText();
            // This holds null when the input has no Editable, so the blank check below covers both
            // a missing and an empty text.
            String newTitleFromUi;
            if (titleText != null) {
                newTitleFromUi = titleText.toString();
            } else {
                newTitleFromUi = null;
            }

            // Null or blank text is replaced with the "news" title.
            boolean newTitleFromUiIsEmpty = newTitleFromUi == null || StringsKt.isBlank(newTitleFromUi);
            // For example, a title of three spaces is blank and becomes the news string, while "
            // Kick-off " is kept exactly as typed, spaces included, because non-blank text is not
            // trimmed.
            if (newTitleFromUiIsEmpty) {
                newTitleFromUi = activity.getString(R.string.news);
            }

            AppCompatEditText bodyInput = (TextInputEditText) activity.findCachedViewById(R.id.textInputEditText_message_add_body);
            Editable bodyText = bodyInput.getText();
            String newBodyFromUi;
            if (bodyText != null) {
                newBodyFromUi = bodyText.toString();
            } else {
                newBodyFromUi = null;
            }

            boolean newBodyFromUiIsEmpty = newBodyFromUi == null || StringsKt.isBlank(newBodyFromUi);

            // The body follows the same rule, falling back to the tap-for-more-information string.
            if (newBodyFromUiIsEmpty) {
                newBodyFromUi = activity.getString(R.string.tap_for_more_information);
            }

            // A missing view model ends the click with a NullPointerException before anything is
            // launched.
            if (viewModel == null) {
                throw null;
            }

            // Each check rejects a null string, reporting the named parameter, so the launch below
            // only ever receives two non-null texts.
            if (newTitleFromUi == null) {
                Intrinsics.checkNotNullParameter(newTitleFromUi, "newTitleToCurrentLanguage");
                throw null;
            }
            if (newBodyFromUi == null) {
                Intrinsics.checkNotNullParameter(newBodyFromUi, "newBodyToCurrentLanguage");
                throw null;
            }

            // launch in the view model's scope with the default context and start mode
            final String title = newTitleFromUi, body = newBodyFromUi;
            // The coroutine is cancelled when the view model is cleared. The title and body are
            // first copied into final locals, because the lambda cannot capture the reassigned
            // variables.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SendMessageCoroutineKt.add(viewModel, message, title, body, continuation));
        }
    }
}
