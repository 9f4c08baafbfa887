/*
 * Saves a Filter to shared preferences as one coroutine body and reports progress through the view
 * model's state. The launched copy comes from create, which binds the scope; invokeSuspend then
 * writes the language and the set of tag ids, commits, and publishes the outcome. The states go in
 * the order Saving, then Success, Loading or Failure, then Saved.
 */
package app.filter.ui;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import app.data.Filter;
import app.data.Tag;

import kotlinx.coroutines.CoroutineScope;


import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

@DebugMetadata(c = "com.quavalia.sports.app.footballmap.ui.filter.FilterGetViewModel$putPreferences$1",
        f = "FilterGetViewModel.kt", l = {},
        m = "invokeSuspend")
public final class SavePreferencesCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final FilterGetViewModel viewModel;
    public final Filter filter;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        SavePreferencesCoroutine coroutine = new SavePreferencesCoroutine(viewModel,
                filter, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope receiver, Continuation<? super Unit> continuation) {
        // invoke builds a fresh copy for each run, so the instance built by the click listener
        // serves only as a template.
        return ((SavePreferencesCoroutine) (Object) create(receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        try {
            // LiveData.setValue must run on the main thread, so this body relies on being
            // dispatched there.
            viewModel.mutableState.setValue(FilterGetState.Saving.instance);
            String language = this.filter.language;
            SharedPreferences preferences = viewModel.preferences;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("language", language).apply();
            Iterable tags = filter.tags;
            // The list is presized to the tag count, or to 10 when the tags are not a Collection;
            // duplicate ids collapse once the list becomes a set.
            ArrayList tagIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
            for (Tag tag : (Iterable<Tag>) tags) {
                tagIds.add(tag.id);
            }
            editor.putStringSet("tags", CollectionsKt.toSet(tagIds)).apply();
            MutableLiveData<FilterGetState> target;
            FilterGetState next;
            // commit() reports whether the write reached storage; on false the state goes to
            // Loading instead of Success.
            if (editor.commit()) {
                target = viewModel.mutableState;
                next = new FilterGetState.Success(filter);
            } else {
                target = viewModel.mutableState;
                next = FilterGetState.Loading.instance;
            }
            target.setValue(next);
        } catch (Exception exception) {
            viewModel.mutableState.setValue(new FilterGetState.Failure(exception));
        } finally {
            // Saved is set last on every path, after Success, Loading or Failure, so observers see
            // it after the outcome.
            viewModel.mutableState.setValue(FilterGetState.Saved.instance);
        }

        return Unit.INSTANCE;
    }

    public SavePreferencesCoroutine(FilterGetViewModel viewModel, Filter filter, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.filter = filter;
    }
}
