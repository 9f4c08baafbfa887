/*
 * Converts one Firestore DocumentSnapshot into a News with ExtensionsKt.toNews and publishes it on
 * the view model's essentialsMutable as NewsState.Data. It follows the same pattern as
 * FetchNewsBlock: invoke copies the instance through create and runs invokeSuspend once, with no
 * suspension. A failed conversion is published as NewsState.Error on the same LiveData, so each
 * run leaves either Data or Error there.
 */
package app.news.delete;

import kotlin.ResultKt;
import androidx.lifecycle.MutableLiveData;

import app.data.News;

import com.google.firebase.firestore.DocumentSnapshot;


import app.util.ExtensionsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.quavalia.sports.app.footballmap.ui.news.get.viewmodel.NewsGetViewModel$fetchNews$2", f = "NewsGetViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadNewsBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final NewsGetViewModel viewModel;
    public final DocumentSnapshot snapshot;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((LoadNewsBlock) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A null completion is rejected, naming "completion", before the snapshot is copied into a
        // new instance.
        if (continuation == null) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            throw null;
        }
        LoadNewsBlock loadNewsBlock = new LoadNewsBlock(this.viewModel, this.snapshot, continuation);
        loadNewsBlock.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) loadNewsBlock;
    }

    public LoadNewsBlock(NewsGetViewModel newsGetViewModel, DocumentSnapshot documentSnapshot, Continuation continuation) {
        super(2, continuation);
        this.viewModel = newsGetViewModel;
        this.snapshot = documentSnapshot;
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // The LiveData is only fetched here; if toNews throws, nothing is set on it until the
            // catch publishes Error.
            MutableLiveData mutableLiveData = this.viewModel.essentialsMutable;
            News news = ExtensionsKt.toNews(this.snapshot);

            mutableLiveData.setValue(new NewsState.Data(news));
        } catch (Exception e) {
            this.viewModel.essentialsMutable.setValue(new NewsState.Error(e));
        }
        return Unit.INSTANCE;
    }
}
