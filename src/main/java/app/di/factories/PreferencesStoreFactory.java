package app.di.factories;

import android.content.SharedPreferences;

import app.splash.viewmodel.SplashViewModel;

/**
 * Single shared instance; d builds a new SplashViewModel on every call, so the factory holds no
 * state.
 */
public final class PreferencesStoreFactory extends i.o.c.i_2 implements i.o.b.p<k.b.b.o.a, k.b.b.l.a, SplashViewModel> {
    public static final PreferencesStoreFactory INSTANCE = new PreferencesStoreFactory();

    public PreferencesStoreFactory() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object argument) {
        k.b.b.o.a scope = (k.b.b.o.a) receiver;
        k.b.b.l.a parameters = (k.b.b.l.a) argument;
        // Either null input ends in throw null before the scope is queried.
        if (scope == null) {
            i.o.c.h_2.f("$receiver");
            throw null;
        }
        if (parameters == null) {
            i.o.c.h_2.f("it");
            throw null;
        }
        // Resolves the shared preferences from the scope and hands them to the view model
        return new SplashViewModel((SharedPreferences) scope.b(i.o.c.m.a(SharedPreferences.class), null, null));
    }
}
