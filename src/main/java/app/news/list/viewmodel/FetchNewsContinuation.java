/*
 * Coroutine body that turns a Firestore QuerySnapshot into a list of News and publishes the
 * outcome to the view model's mutableNews. create builds a fresh instance bound to the same view
 * model and snapshot and records the scope; invoke then runs invokeSuspend directly. The body has
 * no suspension points, so it completes in one call. An empty result publishes Idle, a non-empty
 * one publishes Loaded, and any exception during conversion publishes ErrorState. Because
 * LiveData.setValue is used, it must run on the main thread.
 */
package app.news.list.viewmodel;

import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import app.data.News;

import kotlinx.coroutines.CoroutineScope;

import app.util.ExtensionsKt;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;

@DebugMetadata(c = "com.quavalia.sports.app.footballmap.ui.news.list.viewmodel.NewsListViewModel$fetchNews$1", f = "NewsListViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: NewsListViewModel.kt */
public final class FetchNewsContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final NewsListViewModel viewModel;
    public final QuerySnapshot snapshot;

    public FetchNewsContinuation(NewsListViewModel newsListViewModel, QuerySnapshot querySnapshot, Continuation completion) {
        // The arity 2 matches the two parameters of Function2: the scope and the continuation.
        super(2, completion);
        this.viewModel = newsListViewModel;
        this.snapshot = querySnapshot;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        if (completion != null) {
            FetchNewsContinuation continuation = new FetchNewsContinuation(this.viewModel, this.snapshot, completion);
            continuation.scope = (CoroutineScope) obj;
            return (Continuation<Unit>) (Continuation) continuation;
        }
        // A null completion throws instead of creating a coroutine.
        Intrinsics.checkNotNullParameter(completion, "completion");
        throw null;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((FetchNewsContinuation) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, this rethrows it before any state is
        // published.
        ResultKt.throwOnFailure(obj);
        try {
            // The capacity is presized to the snapshot's size when it is a Collection, otherwise
            // to 10.
            ArrayList<News> newsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.snapshot, 10));
            Iterator<QueryDocumentSnapshot> iterator = this.snapshot.iterator();
            while (iterator.hasNext()) {
                QueryDocumentSnapshot document = iterator.next();
                Intrinsics.checkExpressionValueIsNotNull(document, "it");
                newsList.add(ExtensionsKt.toNews(document));
            }
            // Zero documents map to the shared Idle instance rather than Loaded with an empty
            // list, so observers can tell "nothing found" from content.
            this.viewModel.mutableNews.setValue(newsList.isEmpty() ? NewsListState.Idle.INSTANCE : new NewsListState.Loaded(newsList));
        } catch (Exception e) {
            this.viewModel.mutableNews.setValue(new NewsListState.ErrorState(e));
        }
        return Unit.INSTANCE;
    }
}
