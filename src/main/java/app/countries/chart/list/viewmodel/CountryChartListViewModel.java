package app.countries.chart.list.viewmodel;

import app.data.Country;
import app.tag.model.meta.PlaybackState;

import e.q.q;
import e.q.y;
import e.v.t;

import i.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CountryChartListViewModel extends y {
    /**
     * statusState pairs with loadingState, and playingState pairs with playingLoadingState. Each
     * pair is written by one fetch.
     */
    public final q<FetchResult> statusState = new q<>();
    public final q<LoadingState> loadingState = new q<>();
    public final q<PlayingResult> playingState = new q<>();
    public final q<PlayingLoadingState> playingLoadingState = new q<>();

    public static final Map groupByStatus(CountryChartListViewModel handler, List countries) {
        // Sorting first makes the LinkedHashMap, and so the returned counts, iterate in status
        // order.
        Iterable sorted = i.l.f_2.a0(countries, new ByStatusComparator<>());
        LinkedHashMap grouped = new LinkedHashMap<>();
        for (Object country : sorted) {
            PlaybackState status = ((Country) country).countryOfficialStatusType;
            Object group = grouped.get(status);
            if (group == null) {
                group = new ArrayList<>();
                grouped.put(status, group);
            }
            ((List) group).add(country);
        }
        HashMap counts = new LinkedHashMap<>();
        ArrayList results = new ArrayList<>(grouped.size());
        for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
            // If t.p0 gives the same key for two statuses, put replaces the earlier count instead
            // of adding to it.
            counts.put(t.p0((PlaybackState) entry.getKey()), ((List) entry.getValue()).size());
            results.add(k_2.a);
        }
        return counts;
    }
}
