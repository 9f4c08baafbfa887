/*
 * Coroutine body, started by TagListStateObserver, that maps every document of a Firestore query
 * snapshot to a Tag. It stores the list as the view model's allTags and posts it as a Tags state,
 * or posts an Error state when mapping throws. invoke builds a fresh instance through create,
 * bound to the given scope, and runs its invokeSuspend. The body has no suspension points, so it
 * finishes in that single call.
 */
package ui.tag.list.viewmodel;

import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import com.example.sports.firestore.mapper.TagMapper;
import app.data.Tag;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;

@DebugMetadata(c = "com.quavalia.sports.app.footballmap.ui.tag.list.viewmodel.TagListViewModel$fetchTags$1", f = "TagListViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchTagsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Set only by create; the body never reads it.
    public CoroutineScope scope;
    public final TagListViewModel viewModel;
    public final QuerySnapshot querySnapshot;

    public FetchTagsCoroutine(TagListViewModel viewModel, QuerySnapshot querySnapshot, Continuation continuation) {
        // Arity 2 matches Function2, which takes the scope and the continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.querySnapshot = querySnapshot;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((FetchTagsCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance, carrying the same viewModel and snapshot but the
        // continuation it was given.
        FetchTagsCoroutine fetchTagsCoroutine = new FetchTagsCoroutine(viewModel, querySnapshot, continuation);
        fetchTagsCoroutine.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) fetchTagsCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        // Map every document to a tag and publish the full list; any failure is published as an error
        try {
            TagListViewModel viewModel = this.viewModel;
            QuerySnapshot snapshot = querySnapshot;
            // Presizes the list to the snapshot's size when it is a Collection, and to 10 when it
            // is not.
            ArrayList<Tag> tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(snapshot, 10));
            Iterator<QueryDocumentSnapshot> documentIterator = snapshot.iterator();
            while (documentIterator.hasNext()) {
                QueryDocumentSnapshot documentSnapshot = documentIterator.next();
                tags.add(TagMapper.toTag(documentSnapshot));
            }

            // allTags is set before the state is posted, so filterTags, which reads allTags, works
            // on the same list the UI was just given.
            viewModel.allTags = tags;

            // LiveData.setValue must run on the main thread; viewModelScope dispatches on the main
            // thread, and the empty context passed at launch keeps that dispatcher.
            viewModel.mutableState.setValue(new TagListState.Tags(viewModel.allTags));
        } catch (Exception e) {
            // When mapping throws, allTags keeps its previous list and only the state changes.
            viewModel.mutableState.setValue(new TagListState.Error(e));
        }

        return Unit.INSTANCE;
    }
}
