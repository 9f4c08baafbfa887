package app.di.factories;

import app.countrymap.list.viewmodel.CountryMapsListViewModel;

/**
 * Single shared instance; d builds a new CountryMapsListViewModel on every call.
 */
public final class TeamStatsFactory extends i.o.c.i_2 implements i.o.b.p<k.b.b.o.a, k.b.b.l.a, CountryMapsListViewModel> {
    public static final TeamStatsFactory INSTANCE = new TeamStatsFactory();

    public TeamStatsFactory() {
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
        return new CountryMapsListViewModel();
    }
}
