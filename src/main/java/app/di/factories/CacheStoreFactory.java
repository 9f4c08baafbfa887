package app.di.factories;

import android.content.SharedPreferences;

import app.language.list.viewmodel.LanguageListViewModel;

/**
 * Single shared instance; d builds a new LanguageListViewModel from the scope's SharedPreferences
 * on every call.
 */
public final class CacheStoreFactory extends i.o.c.i_2 implements i.o.b.p<k.b.b.o.a, k.b.b.l.a, LanguageListViewModel> {
    public static final CacheStoreFactory INSTANCE = new CacheStoreFactory();

    public CacheStoreFactory() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object argument) {
        k.b.b.o.a scope = (k.b.b.o.a) receiver;
        k.b.b.l.a parameters = (k.b.b.l.a) argument;
        // Both null checks end in throw null, so the lookup only runs with non-null inputs.
        if (scope == null) {
            i.o.c.h_2.f("$receiver");
            throw null;
        }
        if (parameters == null) {
            i.o.c.h_2.f("it");
            throw null;
        }
        return new LanguageListViewModel((SharedPreferences) scope.b(i.o.c.m.a(SharedPreferences.class), null, null));
    }
}
