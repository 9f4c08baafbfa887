/*
 * Observes a CountriesResult stream for CountrySetActivity: a Loading value closes the activity,
 * and a Failure shows the exception's message as a short toast. Any other CountriesResult is
 * ignored. The value is cast without a check, so a value of another type throws
 * ClassCastException.
 */
package app.ui.country.set;

import android.widget.Toast;

import app.country.viewmodel.CountriesResult;

import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.country.set.CountrySetActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CountrySetErrorObserver<T> implements Observer<T> {
    public final CountrySetActivity activity;

    public CountrySetErrorObserver(CountrySetActivity countrySetActivity) {
        this.activity = countrySetActivity;
    }

    @Override
    public final void onChanged(Object value) {
        CountriesResult countriesResult = (CountriesResult) value;
        if (countriesResult instanceof CountriesResult.Loading) {
            this.activity.finish();
        } else if (countriesResult instanceof CountriesResult.Failure) {
            // getLocalizedMessage may return null, so the generic error string stands in.
            String message = ((CountriesResult.Failure) countriesResult).exception.getLocalizedMessage();
            if (message == null) {
                message = this.activity.getString(R.string.error);
            }
            Toast toast = Toast.makeText(this.activity, message, Toast.LENGTH_SHORT);
            toast.show();
            // This only asserts that the toast reference is non-null, after the toast has already
            // been shown.
            Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
        }
    }
}
