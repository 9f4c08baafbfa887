/*
 * Maps the checked status chip to a CountryOfficialStatusType, stores it as the list view model's
 * status filter, and reapplies the filter.
 */
package app.country.list;

import com.quavalia.sports.app.footballmap.R;
import com.google.android.material.chip.ChipGroup;

import app.country.list.viewmodel.CountryListViewModel;
import app.tag.model.meta.CountryOfficialStatusType;

public final class StatusChipListener implements ChipGroup.OnCheckedChangeListener {

    public final CountryListFragment fragment;

    public StatusChipListener(CountryListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkId) {
        // Any id outside the switch, such as the no-selection id a ChipGroup reports when its
        // checked chip is cleared, leaves this null and sets a null filter.
        CountryOfficialStatusType status = null;
        switch (checkId) {
            case R.id.chip_country_list_status_cancelled:
                status = CountryOfficialStatusType.CANCELLED;
                break;
            case R.id.chip_country_list_status_none:
                status = CountryOfficialStatusType.NONE;
                break;
            case R.id.chip_country_list_status_playing:
                status = CountryOfficialStatusType.PLAYING;
                break;
        }
        CountryListViewModel viewModel = CountryListFragment.viewModelOf(fragment);
        // The filter is stored before applyFilter runs, so that call sees the new choice.
        viewModel.statusFilter = status;
        viewModel.applyFilter();
    }
}
