/*
 * Renders each DataState on the activity. EssentialData fills the preview fields through
 * bindEssentialData, and CompleteData binds the full country. Any other state, and null, is
 * ignored.
 */
package app.country.get.observer;

import app.firestore.live.store.DataState;

import com.quavalia.sports.app.footballmap.ui.country.get.CountryGetActivity;

import androidx.lifecycle.Observer;

public final class CountryEventObserver<T> implements Observer<T> {

    public final CountryGetActivity activity;

    public CountryEventObserver(CountryGetActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        DataState state = (DataState) o;
        if (state instanceof DataState.EssentialData) {
            CountryGetActivity.bindEssentialData(this.activity, (DataState.EssentialData) state);
        } else if (state instanceof DataState.CompleteData) {
            // CompleteData carries the Country that LoadCompleteDataBlock published.
            CountryGetActivity.bindCountry(this.activity, ((DataState.CompleteData) state).value);
        }
    }

}
