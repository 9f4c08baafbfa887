/*
 * Reacts to each status fetch result: a success hands its country total and per-style counts to
 * the fragment's pie-chart update, while loading and failure results lead to no call.
 */
package app.countries.chart.list;

import app.countries.chart.list.viewmodel.FetchResult;

import androidx.lifecycle.Observer;

public final class ByStatusObserver<T> implements Observer<T> {
    public final CountryChartListFragment fragment;

    @Override
    public void onChanged(Object o) {
        // The cast assumes the observed LiveData only emits FetchResult values; any other type
        // throws ClassCastException.
        FetchResult fetchResult = (FetchResult) o;
        if (fetchResult instanceof FetchResult.Success) {
            FetchResult.Success success = (FetchResult.Success) fetchResult;
            CountryChartListFragment.updateStatusPieChart(this.fragment, success.number, success.countriesByStatus);
        } else if (!(fetchResult instanceof FetchResult.Loading)) {
            boolean failure = fetchResult instanceof FetchResult.Failure;
        }
    }

    public ByStatusObserver(CountryChartListFragment fragment) {
        this.fragment = fragment;
    }
}
