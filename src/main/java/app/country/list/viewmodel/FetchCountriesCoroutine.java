package app.country.list.viewmodel;

import c.a.a0;

import d.e.b.b.f.a.fh;

import i.k_2;
import i.m.j.a.e_2;
import i.m.j.a.h_2;
import i.o.b.p;

import java.util.List;

/**
 * Stores a loaded country list on the list view model and reports it. Method i builds a fresh
 * instance for each run.
 */
@e_2(c = "com.quavalia.sports.app.footballmap.ui.country.list.viewmodel.CountryListViewModel$fetchCountries$1", f = "CountryListViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchCountriesCoroutine extends h_2 implements p<a0, i.m.d_2<? super k_2>, Object> {
    public a0 scope;

    public final CountryListViewModel viewModel;
    public final List countries;

    @Override
    public final Object d(a0 value, i.m.d_2<? super k_2> completion) {
        return ((FetchCountriesCoroutine) (Object) this.i(value, completion)).j(k_2.a);
    }

    @Override
    public final Object j(Object resultValue) {
        fh.M0(resultValue);
        try {
            // The full list is posted before the filter is re-run, so observers see it first and
            // then the filtered list.
            this.viewModel.countries = countries;
            this.viewModel.mutableResult.h(new CountriesResult.Countries(this.viewModel.countries));

            // hasFilter comes from the last applyFilter call. With no filter active, only the full
            // list is posted.
            if (viewModel.hasFilter) {
                viewModel.applyFilter();
            }
        } catch (Exception e) {
            // Any exception above is posted as FetchError instead of escaping.
            this.viewModel.mutableResult.h(new CountriesResult.FetchError(e));
        }

        return k_2.a;

    }

    public FetchCountriesCoroutine(CountryListViewModel viewModel, List countries, i.m.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.countries = countries;
    }

    @Override
    public final i.m.d_2<k_2> i(Object value, i.m.d_2<?> completion) {
        if (completion == null) {
            i.o.c.h_2.f("completion");
            throw null;
        }

        FetchCountriesCoroutine coroutine =
                new FetchCountriesCoroutine(viewModel, countries, completion);
        coroutine.scope = (a0) value;

        return (i.m.d_2<k_2>) (i.m.d_2) coroutine;
    }
}
