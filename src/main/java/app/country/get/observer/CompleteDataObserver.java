package app.country.get.observer;

import app.data.Country;

import com.quavalia.sports.app.footballmap.ui.country.get.CountryGetActivity;

import e.b.k.u;
import e.q.r;

/**
 * Reacts to a selected Country by building the complete-data load for it.
 */
public final class CompleteDataObserver<T> implements r {

    public final CountryGetActivity activity;

    public CompleteDataObserver(CountryGetActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        Country country = (Country) o;
        // A null value is ignored, so clearing the selection never starts a load.
        if (country != null) {
            CountryGetViewModel viewModel = CountryGetActivity.viewModelOf(this.activity);
            i.l.b.z(u.O(viewModel), null, null, new LoadCompleteDataBlock(viewModel, country, null), 3, null);
        }
    }
}
