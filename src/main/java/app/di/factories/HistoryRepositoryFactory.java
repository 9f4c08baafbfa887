package app.di.factories;

import app.country.get.observer.CountryGetViewModel;
import app.firestore.live.store.DataStore;

/**
 * Single shared instance; d builds a new CountryGetViewModel on every call.
 */
public final class HistoryRepositoryFactory extends i.o.c.i_2 implements i.o.b.p<k.b.b.o.a, k.b.b.l.a, CountryGetViewModel> {
    public static final HistoryRepositoryFactory INSTANCE = new HistoryRepositoryFactory();

    public HistoryRepositoryFactory() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object argument) {
        k.b.b.o.a scope = (k.b.b.o.a) receiver;
        k.b.b.l.a parameters = (k.b.b.l.a) argument;
        // The null checks run first, so a null input never reaches the DataStore lookup below;
        // parameters is otherwise unused.
        if (scope == null) {
            i.o.c.h_2.f("$receiver");
            throw null;
        }
        if (parameters == null) {
            i.o.c.h_2.f("it");
            throw null;
        }
        // Resolves the data store from the scope and hands it to the view model
        return new CountryGetViewModel((DataStore) scope.b(i.o.c.m.a(DataStore.class), null, null));
    }
}
