package app.countrymap.list.viewmodel;

import c.a.a0;

import d.e.b.b.f.a.fh;

import i.k_2;
import i.m.d_2;
import i.m.j.a.e_2;
import i.m.j.a.h_2;
import i.o.b.p;

import java.util.List;

@e_2(c = "com.quavalia.sports.app.footballmap.ui.country.map.list.viewmodel.CountryMapsListViewModel$fetchCountries$1", f = "CountryMapsListViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchCountriesCoroutine extends h_2
        implements p<a0, d_2<? super k_2>, Object> {
    public a0 scope;
    public final CountryMapsListViewModel viewModel;
    public final List countries;

    @Override
    public final d_2<k_2> i(Object obj, d_2<?> completion) {
        if (completion != null) {
            FetchCountriesCoroutine coroutine = new FetchCountriesCoroutine(viewModel, countries, completion);
            coroutine.scope = (a0) obj;
            return (d_2<k_2>) (d_2) coroutine;
        }
        i.o.c.h_2.f("completion");
        throw null;
    }

    @Override
    public final Object d(a0 scope, d_2<? super k_2> continuation) {
        return ((FetchCountriesCoroutine) (Object) i(scope, continuation)).j(k_2.a);
    }

    // allCountries is set first and stays set even if a later step throws. The full list is handed
    // over before filtering, so observers see Countries and then, when a filter is active,
    // CountriesFiltered. An Exception from either step becomes a FetchError.
    @Override
    public final Object j(Object obj) {
        fh.M0(obj);
        try {
            this.viewModel.allCountries = this.countries;
            this.viewModel.mutableCountries.h(new CountryListState.Countries(viewModel.allCountries));
            if (this.viewModel.filterActive) {
                this.viewModel.filterCountries();
            }
        } catch (Exception e) {
            this.viewModel.mutableCountries.h(new CountryListState.FetchError(e));
        }
        return k_2.a;
    }

    public FetchCountriesCoroutine(CountryMapsListViewModel countryMapsListViewModel, List list, d_2 completion) {
        super(2, completion);
        this.viewModel = countryMapsListViewModel;
        this.countries = list;
    }
}
