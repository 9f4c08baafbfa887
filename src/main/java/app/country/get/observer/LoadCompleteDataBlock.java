package app.country.get.observer;

import c.a.a0;

import app.firestore.live.store.DataState;
import app.data.Country;

import d.e.b.b.f.a.fh;

import i.k_2;
import i.m.d_2;
import i.m.j.a.e_2;
import i.m.j.a.h_2;
import i.o.b.p;

@e_2(c = "com.quavalia.sports.app.footballmap.ui.country.get.CountryGetViewModel$loadCompleteData$1", f = "CountryGetViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadCompleteDataBlock extends h_2 implements p<a0, d_2<? super k_2>, Object> {

    public a0 scope;

    public final CountryGetViewModel viewModel;
    public final Country country;

    public LoadCompleteDataBlock(CountryGetViewModel viewModel, Country country, d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.country = country;

    }

    // Each run gets a fresh instance carrying the same viewModel and country, so the template
    // instance is never reused. A null completion is rejected before anything is built.
    @Override
    public final d_2<k_2> i(Object value, d_2<?> completion) {
        if (completion != null) {
            LoadCompleteDataBlock created = new LoadCompleteDataBlock(this.viewModel, this.country, completion);
            created.scope = (a0) value;
            return (d_2) (created);
        } else {
            i.o.c.h_2.f("completion");
            throw null;
        }
    }

    @Override
    public final Object d(Object scope, Object completion) {
        return ((LoadCompleteDataBlock) this.i(scope, (d_2) completion)).j(k_2.a);
    }

    // The country is wrapped as CompleteData as it stands. Any exception is printed and
    // mutableState is given null, so observers must accept null.
    @Override
    public final Object j(Object it) {
        fh.M0(it);
        try {
            this.viewModel.mutableState.h((DataState.CompleteData) (new DataState.CompleteData(this.country)));
        } catch (Exception e) {
            e.printStackTrace();
            this.viewModel.mutableState.h(null);
        }
        return k_2.a;
    }

}
