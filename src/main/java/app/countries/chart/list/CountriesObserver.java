/*
 * When the observed countries result is a success, starts two coroutines in the chart view model's
 * scope with the same country list: one computes counts per official status, the other the
 * start-time timeline of playing countries. Any other result kind is ignored.
 */
package app.countries.chart.list;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import app.countries.chart.list.viewmodel.CountryChartListViewModel;
import app.countries.chart.list.viewmodel.FetchByStatusCoroutine;
import app.countries.chart.list.viewmodel.FetchPlayingCoroutine;
import app.data.Country;
import app.ui.main.CountriesResult;

import androidx.lifecycle.Observer;

import java.util.List;

public final class CountriesObserver<T> implements Observer<T> {
    public final CountryChartListFragment fragment;

    @Override
    public void onChanged(Object o) {
        CountriesResult countriesResult = (CountriesResult) o;
        if (countriesResult instanceof CountriesResult.Success) {
            CountryChartListViewModel chartViewModel = CountryChartListFragment.getChartViewModel(this.fragment);
            CountriesResult.Success success = (CountriesResult.Success) countriesResult;
            List<Country> countries = success.countries;
            // The lambda is built with a null completion; launch calls its create with the real
            // scope and continuation, which makes a fresh coroutine instance bound to them, and
            // viewModelScope ties the work to the view model's lifetime.
            BuildersKt.launch(ViewModelKt.getViewModelScope(chartViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchByStatusCoroutine(chartViewModel, countries, null));
            // This second launch is independent of the first: the by-status coroutine writes only
            // loadingState and statusState, the playing one only playingLoadingState and
            // playingState, so their finishing order does not matter.
            CountryChartListViewModel playingViewModel = this.fragment.getCountryChartViewModel();
            List<Country> playingCountries = success.countries;
            BuildersKt.launch(ViewModelKt.getViewModelScope(playingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchPlayingCoroutine(playingViewModel, playingCountries, null));
        }
    }

    public CountriesObserver(CountryChartListFragment fragment) {
        this.fragment = fragment;
    }
}
