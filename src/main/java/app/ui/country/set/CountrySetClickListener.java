/*
 * Handles a click on CountrySetActivity by showing an Anko confirmation alert built from two
 * string resources. ConfirmDialogBuilder is the alert's setup lambda: it adds a yes button whose
 * handler, SaveConfirmListener, reaches back to the activity through the listener field to read
 * the form and start the save.
 */
package app.ui.country.set;

import android.content.DialogInterface;
import android.view.View;

import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.country.set.CountrySetActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AlertBuilder;
import org.jetbrains.anko.AndroidDialogsKt;

public final class CountrySetClickListener implements View.OnClickListener {
    public final CountrySetActivity activity;

    public final class ConfirmDialogBuilder extends Lambda<Unit> implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
        final CountrySetClickListener listener;

        public ConfirmDialogBuilder() {
            super(1);
            // Captures the enclosing listener so SaveConfirmListener can reach the activity as
            // owner.listener.activity.
            this.listener = CountrySetClickListener.this;
        }

        @Override
        public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
            if (builder != null) {
                // No other button is set up here, so only yes leads to a save.
                builder.positiveButton(R.string.yes, new SaveConfirmListener(this));
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(builder, "$receiver");
            throw null;
        }
    }

    public CountrySetClickListener(CountrySetActivity countrySetActivity) {
        this.activity = countrySetActivity;
    }

    @Override
    public final void onClick(View view) {
        AndroidDialogsKt.alert(this.activity, R.string.are_you_sure, R.string.save, new ConfirmDialogBuilder()).show();
    }
}
