/*
 * Function object for a dialog button that ends the activity held by its ExitDialogHandler; it
 * ignores the dialog argument and returns Unit.
 */
package app.ui.main;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialogFinishAction extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public final ExitDialogHandler host;

    public DialogFinishAction(@NonNull ExitDialogHandler host) {
        // Arity 1, matching the single dialog argument.
        super(1);
        this.host = host;
    }

    // Closes the activity that showed the dialog
    @Override
    public Unit invoke(DialogInterface dialog) {
        this.host.activity.finish();
        return Unit.INSTANCE;
    }
}
