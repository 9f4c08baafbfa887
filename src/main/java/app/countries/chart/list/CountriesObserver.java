package app.countries.chart.list;

import app.countries.chart.list.viewmodel.CountryChartListViewModel;
import app.countries.chart.list.viewmodel.FetchByStatusCoroutine;
import app.countries.chart.list.viewmodel.FetchPlayingCoroutine;
import app.data.Country;
import app.ui.main.CountriesResult;

import e.b.k.u;
import e.q.r;

import java.util.List;

public final class CountriesObserver<T> implements r {
    public final CountryChartListFragment handler;

    @Override
    public void a(Object o) {
        CountriesResult countriesResult = (CountriesResult) o;
        // Non-success results start nothing, so both charts keep their previous data.
        if (countriesResult instanceof CountriesResult.Success) {
            CountryChartListViewModel chartViewModel = CountryChartListFragment.getChartViewModel(this.handler);
            CountriesResult.Success success = (CountriesResult.Success) countriesResult;
            // Both fetches read the same success.countries list. Each posts to its own pair of
            // state fields, so either may finish first.
            List<Country> countries = success.countries;
            i.l.b.z(u.O(chartViewModel), null, null, new FetchByStatusCoroutine(chartViewModel, countries, null), 3, null);
            // Resolved separately from chartViewModel; the playing fetch posts to this instance's
            // playing fields.
            CountryChartListViewModel playingViewModel = this.handler.getCountryChartViewModel();
            List<Country> playingCountries = success.countries;
            i.l.b.z(u.O(playingViewModel), null, null, new FetchPlayingCoroutine(playingViewModel, playingCountries, null), 3, null);
        }
    }

    public CountriesObserver(CountryChartListFragment handler) {
        this.handler = handler;
    }
}
