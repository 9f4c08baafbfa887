package app.di.factories;

import android.content.SharedPreferences;

import app.filter.ui.FilterGetViewModel;

/**
 * Single shared instance; d builds a new FilterGetViewModel from the scope's SharedPreferences on
 * every call.
 */
public final class SettingsStoreFactory extends i.o.c.i_2 implements i.o.b.p<k.b.b.o.a, k.b.b.l.a, FilterGetViewModel> {
    public static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory();

    public SettingsStoreFactory() {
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
        return new FilterGetViewModel((SharedPreferences) scope.b(i.o.c.m.a(SharedPreferences.class), null, null));
    }
}
