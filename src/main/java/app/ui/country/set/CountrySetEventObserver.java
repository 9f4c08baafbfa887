/*
 * Reacts to CountryState values for CountrySetActivity: Loading calls the activity's
 * setLoading$default with the arguments shown, Empty calls disableEditing, and any other state
 * does nothing. The value is cast without a check, so a value that is not a CountryState throws
 * ClassCastException.
 */
package app.ui.country.set;

import app.country.viewmodel.CountryState;

import com.quavalia.sports.app.footballmap.ui.country.set.CountrySetActivity;

import androidx.lifecycle.Observer;

public final class CountrySetEventObserver<T> implements Observer<T> {
    public final CountrySetActivity activity;

    public CountrySetEventObserver(CountrySetActivity countrySetActivity) {
        this.activity = countrySetActivity;
    }

    @Override
    public final void onChanged(Object value) {
        CountryState countryState = (CountryState) value;
        if (countryState instanceof CountryState.Loading) {
            CountrySetActivity.setLoading$default(this.activity, false, 1);
        } else if (countryState instanceof CountryState.Empty) {
            CountrySetActivity.disableEditing(this.activity);
        }
    }
}
