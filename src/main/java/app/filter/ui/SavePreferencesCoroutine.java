package app.filter.ui;

import android.content.SharedPreferences;

import app.data.Filter;
import app.data.Tag;

import c.a.a0;

import d.e.b.b.f.a.fh;

import e.q.q;

import i.k_2;
import i.l.b;
import i.l.f_2;
import i.m.d_2;
import i.m.j.a.e_2;
import i.o.b.p;

import java.util.ArrayList;

@e_2(c = "com.quavalia.sports.app.footballmap.ui.filter.FilterGetViewModel$putPreferences$1",
        f = "FilterGetViewModel.kt", l = {},
        m = "invokeSuspend")
public final class SavePreferencesCoroutine extends i.m.j.a.h_2 implements p<a0, d_2<? super k_2>, Object> {
    public a0 scope;
    public final FilterGetViewModel viewModel;
    public final Filter filter;

    @Override
    public final d_2<k_2> i(Object value, d_2<?> completion) {
        if (completion == null) {
            i.o.c.h_2.f("completion");
            throw null;
        }
        SavePreferencesCoroutine coroutine = new SavePreferencesCoroutine(viewModel,
                filter, completion);
        coroutine.scope = (a0) value;
        return (d_2<k_2>) (d_2) coroutine;
    }

    @Override
    public final Object d(Object receiver, Object continuation) {
        // Creates a bound instance and runs its body at once with the unit result.
        return ((SavePreferencesCoroutine) (Object) i(receiver, (d_2) continuation)).j(k_2.a);
    }

    @Override
    public final Object j(Object result) {
        fh.M0(result);

        try {
            // Saving is posted first, so the done button is disabled before any write.
            viewModel.mutableState.h(FilterGetState.Saving.instance);
            String language = this.filter.language;
            SharedPreferences preferences = viewModel.preferences;
            SharedPreferences.Editor editor = preferences.edit();
            // A null language removes the "language" key, following SharedPreferences semantics.
            editor.putString("language", language).apply();
            Iterable tags = filter.tags;
            ArrayList tagIds = new ArrayList<>(b.g(tags, 10));
            // Only tag ids are stored, not whole tags. Duplicate ids collapse once the list
            // becomes a set.
            for (Tag tag : (Iterable<Tag>) tags) {
                tagIds.add(tag.tagId);
            }
            editor.putStringSet("tags", f_2.f0(tagIds)).apply();
            q<FilterGetState> target;
            FilterGetState next;
            // The commit result decides the next state. True finishes with the filter, and false
            // posts Loading.
            if (editor.commit()) {
                target = viewModel.mutableState;
                next = new FilterGetState.Success(filter);
            } else {
                target = viewModel.mutableState;
                next = FilterGetState.Loading.instance;
            }
            target.h(next);
        } catch (Exception exception) {
            // Any exception from the writes becomes a Failure state instead of escaping the
            // coroutine.
            viewModel.mutableState.h(new FilterGetState.Failure(exception));
        } finally {
            // Saved is always posted last, after Success, Loading or Failure. Observers therefore
            // see it after every outcome.
            viewModel.mutableState.h(FilterGetState.Saved.instance);
        }

        return k_2.a;
    }

    public SavePreferencesCoroutine(FilterGetViewModel viewModel, Filter filter, d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.filter = filter;
    }
}
