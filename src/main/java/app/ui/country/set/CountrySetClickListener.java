package app.ui.country.set;

import android.content.DialogInterface;
import android.view.View;

import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.country.set.CountrySetActivity;

import i.k_2;
import i.o.b.l;
import i.o.c.h_2;
import i.o.c.i_2;

public final class CountrySetClickListener implements View.OnClickListener {
    public final CountrySetActivity activity;

    public final class ConfirmDialogBuilder extends i_2 implements l<k.a.a.a<? extends DialogInterface>, k_2> {
        final CountrySetClickListener listener;

        /**
         * Holds the enclosing listener so that SaveConfirmListener can reach the activity through
         * it.
         */
        public ConfirmDialogBuilder() {
            super(1);
            this.listener = CountrySetClickListener.this;
        }

        @Override
        public k_2 e(k.a.a.a<? extends DialogInterface> builder) {
            if (builder != null) {
                builder.a(R.string.yes, new SaveConfirmListener(this));
                return k_2.a;
            }
            h_2.f("$receiver");
            throw null;
        }
    }

    public CountrySetClickListener(CountrySetActivity countrySetActivity) {
        this.activity = countrySetActivity;
    }

    /**
     * Each click builds and shows a new confirmation dialog. Nothing is saved until the yes button
     * runs SaveConfirmListener.
     */
    @Override
    public final void onClick(View view) {
        ((k.a.a.b) (Object) i.l.b.a(this.activity, R.string.are_you_sure, R.string.save, new ConfirmDialogBuilder())).a.show();
    }
}
