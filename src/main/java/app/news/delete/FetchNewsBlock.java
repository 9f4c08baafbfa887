/*
 * Turns a news item passed as a Parcelable into a NewsState.Essential and publishes it on the view
 * model's essentialsMutable. It then points the view model's currentNewsDocument at a live
 * snapshot of the matching document in newsCollection. The view model builds one instance holding
 * itself and the item; invoke copies it through create with a continuation and scope, and
 * invokeSuspend does the work once. Any exception along the way, including an unsupported item
 * type, is published as NewsState.Error instead of propagating.
 */
package app.news.delete;

import kotlin.ResultKt;
import android.os.Parcelable;

import app.data.News;
import app.data.NotificationData;
import app.firestore.live.SnapshotLiveData;
import app.tag.model.meta.Language;

import com.google.firebase.firestore.DocumentReference;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.quavalia.sports.app.footballmap.ui.news.get.viewmodel.NewsGetViewModel$fetchNews$1", f = "NewsGetViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchNewsBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Set by create from its first argument; invokeSuspend never reads it.
    public CoroutineScope scope;
    public final NewsGetViewModel viewModel;

    public final Parcelable news;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Builds a fresh copy through create and runs it at once with Unit as the resumed value,
        // so this instance is left untouched and only serves as a template.
        return ((FetchNewsBlock) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A null completion is rejected, naming "completion", before any copy is made.
        if (continuation == null) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            throw null;
        }
        FetchNewsBlock fetchNewsBlock = new FetchNewsBlock(this.viewModel, this.news, continuation);
        fetchNewsBlock.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) fetchNewsBlock;
    }

    public FetchNewsBlock(NewsGetViewModel viewModel, Parcelable news, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.news = news;
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure; the body has no suspension points, so
        // on the normal path the value is Unit.
        ResultKt.throwOnFailure(obj);
        NewsState.Essential essential;
        try {
            Parcelable parcelable = this.news;
            // Two source types are accepted: NotificationData yields its document id, the title
            // stored for the language from Language.Companion.fromSystemLocale() and its image
            // URL; News yields its uid, name and image content URL. If the title map has no entry
            // for that language the name is null, which Essential allows. Anything else throws
            // ClassCastException, which the catch below turns into an Error state.
            if (parcelable instanceof NotificationData) {
                NewsGetViewModel viewModel = this.viewModel;
                NotificationData notification = (NotificationData) this.news;
                if (viewModel == null) {
                    throw null;
                }
                essential = new NewsState.Essential(notification.documentId, notification.titlesByLanguage.get(Language.Companion.fromSystemLocale()), notification.imageUrl);
            } else if (parcelable instanceof News) {
                NewsGetViewModel viewModel = this.viewModel;
                News news = (News) this.news;
                if (viewModel == null) {
                    throw null;
                }
                essential = new NewsState.Essential(news.uid, news.name, news.imageContentUrl);
            } else {
                throw new ClassCastException("Is not a news");
            }

            // The preview is published before the document reference is built, so observers see it
            // at once; if the next steps throw, the catch overwrites it with Error.
            this.viewModel.essentialsMutable.setValue(essential);
            // The document is looked up by the same id the Essential carries; a null id would
            // already have failed in the Essential constructor.
            DocumentReference document = this.viewModel.newsCollection.document(essential.essentialId);
            Intrinsics.checkExpressionValueIsNotNull(document, "reference.document(essential.id)");
            this.viewModel.currentNewsDocument = new SnapshotLiveData(document);
        } catch (Exception e) {
            this.viewModel.essentialsMutable.setValue(new NewsState.Error(e));
        }
        return Unit.INSTANCE;
    }
}
