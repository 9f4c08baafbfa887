package app.di.factories;

import ui.tag.list.viewmodel.TagListViewModel;

/**
 * Single shared instance; d builds a new TagListViewModel on every call.
 */
public final class SimpleInstanceFactory extends i.o.c.i_2 implements i.o.b.p<k.b.b.o.a, k.b.b.l.a, TagListViewModel> {
    public static final SimpleInstanceFactory INSTANCE = new SimpleInstanceFactory();

    public SimpleInstanceFactory() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object argument) {
        k.b.b.o.a scope = (k.b.b.o.a) receiver;
        k.b.b.l.a parameters = (k.b.b.l.a) argument;
        // The parameters are null-checked but never passed on; the view model takes no arguments.
        if (scope == null) {
            i.o.c.h_2.f("$receiver");
            throw null;
        }
        if (parameters == null) {
            i.o.c.h_2.f("it");
            throw null;
        }
        return new TagListViewModel();
    }
}
