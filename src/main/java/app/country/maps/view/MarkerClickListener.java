package app.country.maps.view;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import app.countrymap.list.viewmodel.CountryMapsListViewModel;

/**
 * The marker title is used as the key for fetchCountry.
 */
public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {

    public final CountryMapsFragment fragment;

    // Selects the country named by the marker's title.
    @Override
    public final boolean onMarkerClick(Marker markerSelected) {
        CountryMapsListViewModel viewModel = CountryMapsFragment.viewModelOf(fragment);

        Intrinsics.checkExpressionValueIsNotNull(markerSelected, "markerSelected");

        String title = markerSelected.getTitle();

        // A marker without a title passes null, the same value used elsewhere to clear the
        // selection.
        viewModel.fetchCountry(title);

        return false;
    }


    public MarkerClickListener(CountryMapsFragment fragment) {
        this.fragment = fragment;
    }
}
