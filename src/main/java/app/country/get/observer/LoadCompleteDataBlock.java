/*
 * Coroutine body that publishes an already loaded Country to the view model as CompleteData.
 * CompleteDataObserver builds one instance as a template. The coroutine machinery calls create to
 * make a fresh copy bound to the running scope, then runs invokeSuspend on that copy. The block
 * never suspends, so it finishes in a single step.
 */
package app.country.get.observer;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.firestore.live.store.DataState;
import app.data.Country;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.quavalia.sports.app.footballmap.ui.country.get.CountryGetViewModel$loadCompleteData$1", f = "CountryGetViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadCompleteDataBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public CoroutineScope scope;

    public final CountryGetViewModel viewModel;
    public final Country country;

    public LoadCompleteDataBlock(CountryGetViewModel viewModel, Country country, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.country = country;

    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion != null) {
            LoadCompleteDataBlock created = new LoadCompleteDataBlock(this.viewModel, this.country, completion);
            created.scope = (CoroutineScope) value;
            return (Continuation) (created);
        } else {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LoadCompleteDataBlock) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        ResultKt.throwOnFailure(it);
        try {
            // setValue must run on the main thread. viewModelScope dispatches on the main thread,
            // which lets the block call it directly.
            this.viewModel.mutableState.setValue(new DataState.CompleteData(this.country));
        } catch (Exception e) {
            e.printStackTrace();
            this.viewModel.mutableState.setValue(null);
        }
        return Unit.INSTANCE;
    }

}
