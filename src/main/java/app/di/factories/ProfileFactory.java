package app.di.factories;

import app.countries.chart.list.viewmodel.CountryChartListViewModel;

/**
 * Single shared instance; d builds a new CountryChartListViewModel on every call.
 */
public final class ProfileFactory extends i.o.c.i_2 implements i.o.b.p<k.b.b.o.a, k.b.b.l.a, CountryChartListViewModel> {
    public static final ProfileFactory INSTANCE = new ProfileFactory();

    public ProfileFactory() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object argument) {
        k.b.b.o.a scope = (k.b.b.o.a) receiver;
        k.b.b.l.a parameters = (k.b.b.l.a) argument;
        // Both inputs must be non-null even though the view model takes neither.
        if (scope == null) {
            i.o.c.h_2.f("$receiver");
            throw null;
        }
        if (parameters == null) {
            i.o.c.h_2.f("it");
            throw null;
        }
        return new CountryChartListViewModel();
    }
}
