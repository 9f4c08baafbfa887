package app.di.factories;

import app.ui.main.MainViewModel;

/**
 * Single shared instance; d builds a new MainViewModel on every call.
 */
public final class ApiClientFactory extends i.o.c.i_2 implements i.o.b.p<k.b.b.o.a, k.b.b.l.a, MainViewModel> {
    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    public ApiClientFactory() {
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
        return new MainViewModel();
    }
}
