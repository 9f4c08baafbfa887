package app.news.list.viewmodel;

import app.data.News;

import c.a.a0;

import d.e.b.b.f.a.fh;
import d.e.d.n.v;
import d.e.d.n.w;

import e.v.t;

import i.k_2;
import i.m.d_2;
import i.m.j.a.e_2;
import i.m.j.a.h_2;
import i.o.b.p;

import java.util.ArrayList;
import java.util.Iterator;

@e_2(c = "com.quavalia.sports.app.footballmap.ui.news.list.viewmodel.NewsListViewModel$fetchNews$1", f = "NewsListViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: NewsListViewModel.kt */
public final class FetchNewsContinuation extends h_2 implements p<a0, d_2<? super k_2>, Object> {
    public a0 scope;
    public final NewsListViewModel viewModel;
    public final w snapshot;

    // Holds the view model to update and the query snapshot whose documents become News items.
    public FetchNewsContinuation(NewsListViewModel newsListViewModel, w querySnapshot, d_2 completion) {
        super(2, completion);
        this.viewModel = newsListViewModel;
        this.snapshot = querySnapshot;
    }

    @Override
    public final d_2<k_2> i(Object obj, d_2<?> completion) {
        // Each run gets a fresh instance that copies the view model and snapshot and keeps the
        // scope argument. A null completion is rejected.
        if (completion != null) {
            FetchNewsContinuation continuation = new FetchNewsContinuation(this.viewModel, this.snapshot, completion);
            continuation.scope = (a0) obj;
            return (d_2<k_2>) (d_2) continuation;
        }
        i.o.c.h_2.f("completion");
        throw null;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((FetchNewsContinuation) (Object) i(obj, (d_2) obj2)).j(k_2.a);
    }

    @Override
    public final Object j(Object obj) {
        fh.M0(obj);
        // Any exception while converting documents is published as ErrorState instead of
        // propagating. Items converted before the failure are dropped.
        try {
            ArrayList<News> arrayList = new ArrayList<>(i.l.b.g(this.snapshot, 10));
            Iterator<v> iterator = this.snapshot.iterator();
            while (iterator.hasNext()) {
                v document = (v) iterator.next();
                i.o.c.h_2.b(document, "it");
                arrayList.add(t.l0(document));
            }
            // An empty snapshot publishes Idle, so Loaded is never sent with an empty list.
            this.viewModel.mutableNews.h(arrayList.isEmpty() ? NewsListState.Idle.INSTANCE : new NewsListState.Loaded(arrayList));
        } catch (Exception e2) {
            this.viewModel.mutableNews.h(new NewsListState.ErrorState(e2));
        }
        return k_2.a;
    }
}
