/*
 * Coroutine body that picks the countries whose status is PLAYING, orders them by expected start
 * date, and publishes the earliest, the latest and a running count of start times keyed by hour.
 * Like the by-status coroutine it brackets its work with started and finished states, but on its
 * own LiveData pair, and turns any exception into a failure result.
 */
package app.countries.chart.list.viewmodel;

import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.data.Country;
import app.tag.model.meta.CountryOfficialStatusType;

import kotlinx.coroutines.CoroutineScope;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@DebugMetadata(c = "com.example.sports.app.footballmap.ui.country.chart.list.viewmodel.CountryChartListViewModel$fetchByStatusPlaying$1", f = "CountryChartListViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchPlayingCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final CountryChartListViewModel viewModel;
    public final List<Country> countries;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        FetchPlayingCoroutine coroutine = new FetchPlayingCoroutine(viewModel, countries, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            viewModel.playingLoadingState.setValue(PlayingLoadingState.PlayingStarted.INSTANCE);
            // Filters in list order; only countries whose status is exactly PLAYING are kept.
            ArrayList playing = new ArrayList<>();
            for (Country country : countries) {
                if (country.countryOfficialStatusType == CountryOfficialStatusType.PLAYING) {
                    playing.add(country);
                }
            }
            // No playing countries gives PlayingLoading rather than an empty success.
            if (playing.isEmpty()) {
                viewModel.playingState.setValue(PlayingResult.PlayingLoading.INSTANCE);
            } else {
                List sorted = CollectionsKt.sortedWith(playing, new ByDateComparator<>());
                // sorted is non-empty here, so firstOrNull returns a country and last does not
                // throw; because undated countries sort first, one of them can become first.
                Country first = (Country) CollectionsKt.firstOrNull(sorted);
                Country last = (Country) CollectionsKt.last(sorted);
                // Countries without a date are left out of the timeline but still counted in the
                // number passed to PlayingSuccess.
                ArrayList dates = new ArrayList<>();
                for (Object country : sorted) {
                    Date date = ((Country) country).dateToExpectedStart;
                    if (date != null) {
                        dates.add(date);
                    }
                }
                // Start times converted to hours since the epoch.
                ArrayList hours = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dates, 10));
                for (Object date : dates) {
                    // Dividing milliseconds by 3,600,000 gives fractional hours as a float; e.g.
                    // 7,200,000 ms becomes 2.0 and 5,400,000 ms becomes 1.5.
                    hours.add(((Date) date).getTime() / 3.6E06F);
                }
                // Equal hour values share one group; since dates were sorted and insertion order
                // is kept, keys come out in ascending order.
                Map grouped = new LinkedHashMap<>();
                for (Object hour : hours) {
                    Float key = ((Number) hour).floatValue();
                    Object group = grouped.get(key);
                    if (group == null) {
                        group = new ArrayList<>();
                        grouped.put(key, group);
                    }
                    ((List) group).add(hour);
                }
                // Running total of countries per hour.
                Map cumulative = new LinkedHashMap<>();
                // Worked example: hours 10.0, 10.0 and 12.5 group to 10.0 with two entries and
                // 12.5 with one, then accumulate to 10.0=2.0 and 12.5=3.0.
                float runningCount = 0.0F;
                for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
                    runningCount += (float) ((List) entry.getValue()).size();
                    // After the loop the last stored value equals the number of dated playing
                    // countries.
                    cumulative.put(entry.getKey(), runningCount);
                }
                // number is the size of the filtered list, which includes playing countries whose
                // date was null.
                viewModel.playingState.setValue(new PlayingResult.PlayingSuccess(playing.size(), first, last, cumulative));
            }
        } catch (Exception e) {
            // Any exception while filtering, sorting or grouping is published as PlayingFailure
            // instead of escaping into the scope.
            viewModel.playingState.setValue(new PlayingResult.PlayingFailure(e));
        } finally {
            // Runs on both paths, so observers of playingLoadingState see PlayingFinished after
            // PlayingStarted either way.
            viewModel.playingLoadingState.setValue(PlayingLoadingState.PlayingFinished.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public FetchPlayingCoroutine(CountryChartListViewModel viewModel, List<Country> countries, Continuation completion) {
        // Arity 2 matches the (scope, continuation) shape of Function2.
        super(2, completion);
        this.viewModel = viewModel;
        this.countries = countries;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        return ((FetchPlayingCoroutine) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
