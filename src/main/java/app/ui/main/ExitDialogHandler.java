/*
 * Fills in the buttons of MainActivity's back-press dialog, which onBackPressed builds with Anko's
 * alert and then shows.
 */
package app.ui.main;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AlertBuilder;

/**
 * The exit dialog's buttons: yes finishes MainActivity through DialogFinishAction, no only closes
 * the dialog.
 */
public final class ExitDialogHandler extends Lambda<Unit> implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
    public final MainActivity activity;

    public ExitDialogHandler(@NonNull MainActivity activity) {
        // Arity 1: the builder is invoke's single argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
        // DialogFinishAction is given this handler, not the activity, so it reaches the activity
        // through the public activity field.
        builder.positiveButton(R.string.yes, new DialogFinishAction(this));
        builder.negativeButton(R.string.no, new Function1<DialogInterface, Unit>() {
            @Override
            public Unit invoke(DialogInterface dialog) {
                // Doing nothing is enough here, because an Android alert dialog closes itself
                // after a button click.
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }
}
