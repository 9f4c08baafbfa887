package app.country.maps.view;

import android.os.RemoteException;

import app.countrymap.list.viewmodel.CountryMapsListViewModel;

/**
 * The marker title is used as the key for fetchCountry.
 */
public final class MarkerClickListener implements d.e.b.b.g.a.b {

    public final CountryMapsFragment fragment;

    // Selects the country named by the marker's title.
    @Override
    public final boolean a(d.e.b.b.g.f.b markerSelected) {
        CountryMapsListViewModel viewModel = CountryMapsFragment.viewModelOf(fragment);

        i.o.c.h_2.b(markerSelected, "markerSelected");

        String title;
        try {
            // This branch never runs; it only lets the RemoteException catch below compile.
            if (false) {
                throw (RemoteException) null;
            } else {
                title = markerSelected.a.getTitle();
            }
        } catch (RemoteException e) {
            throw new d.e.b.b.g.f.d_2(e);
        }

        // A marker without a title passes null, the same value used elsewhere to clear the
        // selection.
        viewModel.fetchCountry(title);

        return false;
    }


    public MarkerClickListener(CountryMapsFragment fragment) {
        this.fragment = fragment;
    }
}
