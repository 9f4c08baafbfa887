package app.countries.chart.list.viewmodel;

import app.data.Country;

import c.a.a0;

import d.e.b.b.f.a.fh;

import i.k_2;
import i.o.b.p;

import java.util.List;
import java.util.Map;

@i.m.j.a.e_2(c = "com.example.sports.app.footballmap.ui.country.chart.list.viewmodel.CountryChartListViewModel$fetchByStatus$1", f = "CountryChartListViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchByStatusCoroutine extends i.m.j.a.h_2 implements p<a0, i.m.d_2<? super k_2>, Object> {
    public a0 scope;
    public final CountryChartListViewModel viewModel;
    public final List<Country> countries;

    @Override
    public final i.m.d_2<k_2> i(Object value, i.m.d_2<?> completion) {
        FetchByStatusCoroutine coroutine = new FetchByStatusCoroutine(viewModel, countries, completion);
        coroutine.scope = (a0) value;
        return (i.m.d_2<k_2>) (i.m.d_2) coroutine;
    }

    @Override
    public final Object j(Object result) {
        // Runs outside the try, so anything thrown here produces neither a Failure nor a loading
        // state.
        fh.M0(result);
        try {
            // Started is posted before any work. The finally block always follows it with
            // Finished, even after an exception.
            viewModel.loadingState.h(LoadingState.Started.INSTANCE);
            // An empty list is reported as Loading, not as a Success with zero counts.
            if (countries.isEmpty()) {
                viewModel.statusState.h(FetchResult.Loading.INSTANCE);
            } else {
                Map countsByStatus = CountryChartListViewModel.groupByStatus(viewModel, countries);
                viewModel.statusState.h(new FetchResult.Success(countries.size(), countsByStatus));
            }
        } catch (Exception e) {
            viewModel.statusState.h(new FetchResult.Failure(e));
        } finally {
            viewModel.loadingState.h(LoadingState.Finished.INSTANCE);
        }
        return k_2.a;
    }

    public FetchByStatusCoroutine(CountryChartListViewModel viewModel, List<Country> countries, i.m.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.countries = countries;
    }

    @Override
    public final Object d(Object value, Object completion) {
        // Each call builds a fresh instance through i and runs its body at once with the shared
        // fields.
        return ((FetchByStatusCoroutine) (Object) i(value, (i.m.d_2) completion)).j(k_2.a);
    }
}
