/*
 * Holds the state for showing one news item: the Firestore "news" collection, three mutable
 * LiveData holders each exposed through a read-only LiveData field, and the live document
 * currently shown. fetchNews launches FetchNewsBlock in the view model's scope, which fills
 * essentialsMutable and currentNewsDocument.
 */
package app.news.delete;

import android.os.Parcelable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.firestore.live.SnapshotLiveData;
import app.news.add.state.NewsAddResult;
import app.news.add.state.NewsAddState;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NewsGetViewModel extends ViewModel {

    /**
     * Replaced on each successful fetch by a new SnapshotLiveData for the document named by the
     * essential id; null until then.
     */
    public SnapshotLiveData currentNewsDocument;
    public final LiveData<NewsState> essentials;
    public final LiveData<NewsAddResult> newsData;
    public final CollectionReference newsCollection;
    public final MutableLiveData<NewsState> essentialsMutable = new MutableLiveData<>();
    public final MutableLiveData<NewsAddResult> newsDataMutable = new MutableLiveData<>();
    public final LiveData<NewsAddState> status;
    public final MutableLiveData<NewsAddState> statusMutable = new MutableLiveData<>();

    {
        // Resolved once per view model from the default Firestore instance.
        CollectionReference collection = FirebaseFirestore.getInstance().collection("news");
        Intrinsics.checkExpressionValueIsNotNull(collection, "FirebaseFirestore.getIns…llection(News.COLLECTION)");
        this.newsCollection = collection;
        // Each public LiveData field is the same object as its mutable counterpart, so observers
        // see every setValue made on the mutable field.
        this.essentials = this.essentialsMutable;
        this.newsData = this.newsDataMutable;
        this.status = this.statusMutable;
    }

    // Shows what the argument carries, then listens to the news document (FetchNewsBlock)
    public final void fetchNews(Parcelable news) {
        // viewModelScope runs on the main dispatcher, which setValue inside the block needs, and
        // cancels the block when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchNewsBlock(this, news, null));
    }
}
