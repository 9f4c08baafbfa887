/*
 * Turns a chip group change into a status filter on the map list view model. It then runs that
 * view model's filtering and sends null to fetchCountry on the fragment's country maps view model.
 */
package app.country.maps.view;

import app.countrymap.list.viewmodel.CountryMapsListViewModel;
import app.tag.model.meta.CountryOfficialStatusType;

import com.quavalia.sports.app.footballmap.R;
import com.google.android.material.chip.ChipGroup;

public final class StatusFilterListener implements ChipGroup.OnCheckedChangeListener {

    public final CountryMapsFragment fragment;

    // Applies the status chosen in the chip group as the list filter.
    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, int id) {
        CountryOfficialStatusType state;
        switch(id) {
            case R.id.chip_country_maps_list_status_cancelled:
                state = CountryOfficialStatusType.CANCELLED;
                break;
            case R.id.chip_country_maps_list_status_none:
                state = CountryOfficialStatusType.NONE;
                break;
            case R.id.chip_country_maps_list_status_playing:
                state = CountryOfficialStatusType.PLAYING;
                break;
            default:
                // Any other id, including -1 when the group's check is cleared, means no status
                // filter.
                state = null;
        }

        CountryMapsListViewModel viewModel = CountryMapsFragment.viewModelOf(fragment);
        viewModel.filter = state;
        // filter is set before filterCountries runs, so the new status is the one applied.
        viewModel.filterCountries();

        // Sent after filtering, through getCountryMapsViewModel rather than viewModelOf.
        fragment.getCountryMapsViewModel().fetchCountry(null);
    }

    public StatusFilterListener(final CountryMapsFragment fragment) {
        this.fragment = fragment;
    }
}
