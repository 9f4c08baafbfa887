package app.news.list.viewmodel;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import app.firestore.live.SnapshotLiveData;
import app.tag.model.meta.Language;

import d.e.d.n.c_2;
import d.e.d.n.e0.s;
import d.e.d.n.j_2;
import d.e.d.n.l;
import d.e.d.n.u;

import e.q.q;
import e.q.y;

import i.o.c.h_2;

public final class NewsListViewModel extends y {

    public final c_2 newsCollection;

    public final u defaultQuery;

    public SnapshotLiveData newsPager;
    public final String language = Language.Companion.getDefault().code();
    public final q<NewsListState> mutableNews;
    public final LiveData<NewsListState> news;

    public NewsListViewModel(SharedPreferences preferences) {
        super();
        if (preferences == null) {
            h_2.f("preferences");
            throw null;
        }
        c_2 collection = l.b().a("news");
        h_2.b(collection, "FirebaseFirestore.getIns\u2026llection(News.COLLECTION)");
        this.newsCollection = collection;
        // Newest first by datePublished, capped at 50 documents.
        u query = collection.b(j_2.a("datePublished"), u.a.DESCENDING).a(50L);
        h_2.b(query, "referenceNews\n        .o\u2026.DESCENDING).limit(LIMIT)");
        this.defaultQuery = query;
        this.mutableNews = new q<>();
        // The same object as mutableNews, exposed as read-only LiveData for observers.
        this.news = this.mutableNews;
        // The saved "language" preference wins. The default language's code is used only when none
        // is saved.
        String string = preferences.getString("language", this.language);
        u baseQuery = this.defaultQuery;
        if (baseQuery == null) {
            throw null;
        }
        // The equality filter is added to the ordered, limited query, so the 50-document cap
        // applies after filtering. Firestore needs a composite index on language and datePublished
        // for this query.
        u languageQuery = baseQuery.f(j_2.a("language"), s.a.EQUAL, string);
        h_2.b(languageQuery, "defaultQuery.whereEqualTo(News.LANGUAGE, language)");
        // The preference is read once, here. A later change to it does not alter this query.
        this.newsPager = new SnapshotLiveData(languageQuery);
    }
}
