/*
 * Prepares the Firestore source for the news list. The query orders the "news" collection newest
 * first by published_at, caps it at 50 documents, and filters it to the language saved in
 * preferences. That query is wrapped in a SnapshotLiveData held in newsPager. State for the UI
 * lives in mutableNews and is exposed as news, the same object under a read-only type. Nothing in
 * this class writes mutableNews; FetchNewsContinuation publishes into it.
 */
package app.news.list.viewmodel;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import app.firestore.live.SnapshotLiveData;
import app.tag.model.meta.Language;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class NewsListViewModel extends ViewModel {

    public final CollectionReference newsCollection;

    public final Query defaultQuery;

    public SnapshotLiveData newsPager;
    /**
     * Field initializers run before the constructor body, so this default already exists when it
     * is read as the preference fallback.
     */
    public final String language = Language.Companion.getDefault().code();
    public final MutableLiveData<NewsListState> mutableNews;
    public final LiveData<NewsListState> news;

    public NewsListViewModel(SharedPreferences preferences) {
        super();
        // A null preferences object throws before any Firestore reference is created.
        if (preferences == null) {
            Intrinsics.checkNotNullParameter(preferences, "preferences");
            throw null;
        }
        CollectionReference collection = FirebaseFirestore.getInstance().collection("news");
        Intrinsics.checkExpressionValueIsNotNull(collection, "FirebaseFirestore.getIns\u2026llection(News.COLLECTION)");
        this.newsCollection = collection;
        Query query = collection.orderBy("published_at", Query.Direction.DESCENDING).limit(50L);
        Intrinsics.checkExpressionValueIsNotNull(query, "referenceNews\n        .o\u2026.DESCENDING).limit(LIMIT)");
        this.defaultQuery = query;
        this.mutableNews = new MutableLiveData<>();
        this.news = this.mutableNews;
        // The "language" key falls back to the default language code when nothing has been saved.
        String savedLanguage = preferences.getString("language", this.language);
        Query baseQuery = this.defaultQuery;
        if (baseQuery == null) {
            throw null;
        }
        // Adds the language filter to the ordered, limited query; defaultQuery itself stays
        // unfiltered.
        Query languageQuery = baseQuery.whereEqualTo("language", savedLanguage);
        Intrinsics.checkExpressionValueIsNotNull(languageQuery, "defaultQuery.whereEqualTo(News.LANGUAGE, language)");
        // newsPager is not final, so it can be replaced with a pager built from another query.
        this.newsPager = new SnapshotLiveData(languageQuery);
    }
}
