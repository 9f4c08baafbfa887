/*
 * Forwards each successful playing-countries result to the fragment's playing-chart update,
 * passing the count, the earliest and latest starting countries and the cumulative hour map;
 * loading and failure results trigger no call.
 */
package app.countries.chart.list;

import app.countries.chart.list.viewmodel.PlayingResult;

import androidx.lifecycle.Observer;

public final class PlayingObserver<T> implements Observer<T> {
    public final CountryChartListFragment fragment;

    @Override
    public void onChanged(Object o) {
        PlayingResult playingResult = (PlayingResult) o;
        if (playingResult instanceof PlayingResult.PlayingSuccess) {
            PlayingResult.PlayingSuccess success = (PlayingResult.PlayingSuccess) playingResult;
            // firstToPlaying and lastToPlaying come from the same date-sorted list, so with one
            // playing country both refer to the same object.
            CountryChartListFragment.updatePlayingChart(this.fragment, success.number, success.firstToPlaying,
                    success.lastToPlaying, success.hours);
        } else if (!(playingResult instanceof PlayingResult.PlayingLoading)) {
            boolean failure = playingResult instanceof PlayingResult.PlayingFailure;
        }
    }

    public PlayingObserver(CountryChartListFragment fragment) {
        this.fragment = fragment;
    }
}
