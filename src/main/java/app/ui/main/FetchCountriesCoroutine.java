/*
 * Coroutine body that turns one Firestore query snapshot into the country list for MainViewModel.
 * It publishes Loading on mutableState, maps each document with toCountry, sorts with
 * CountryComparator and sets Success on mutableResult. Any exception on the way becomes Failure
 * instead. Finished is set last, after the result.
 */
package app.ui.main;

import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;


import app.util.ExtensionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.example.sports.app.footballmap.ui.MainViewModel$fetchCountries$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchCountriesCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final MainViewModel viewModel;
    // The snapshot to map; each launch receives the one that triggered it.
    public final QuerySnapshot snapshot;

    public FetchCountriesCoroutine(final MainViewModel mainViewModel, final QuerySnapshot querySnapshot, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.snapshot = querySnapshot;
    }

    @Override
    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation) {
        // Starts a fresh instance bound to this completion and runs it with Unit as the resume
        // value.
        return ((FetchCountriesCoroutine) (Object) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        final FetchCountriesCoroutine fetchCountriesCoroutine = new FetchCountriesCoroutine(this.viewModel, this.snapshot, completion);
        fetchCountriesCoroutine.scope = (CoroutineScope) value;
        return (Continuation) fetchCountriesCoroutine;
    }

    // Maps the snapshot to countries, sorts them and publishes the result or the error
    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        try {
            this.viewModel.mutableState.setValue(FetchStatus.Loading.instance);
            final QuerySnapshot snapshot = this.snapshot;
            // Initial capacity only: the snapshot's size if it is a Collection, otherwise 10.
            final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(snapshot, 10));
            final Iterator<QueryDocumentSnapshot> iterator = snapshot.iterator();
            while (iterator.hasNext()) {
                final QueryDocumentSnapshot next = iterator.next();
                list.add(ExtensionsKt.toCountry(next));
            }
            // Larger isPrincipal values come first, and sortedWith is stable, so equal values keep
            // snapshot order; e.g. if isPrincipal is false, true, false for A, B, C the result is
            // B, A, C.
            List countries = CollectionsKt.sortedWith(list, new CountryComparator<>());
            this.viewModel.mutableResult.setValue(new CountriesResult.Success(countries));
        } catch (final Exception ex) {
            this.viewModel.mutableResult.setValue(new CountriesResult.Failure(ex));
        } finally {
            // Runs after both the success and the failure branch, so in either case the result is
            // already set when Finished is published.
            this.viewModel.mutableState.setValue(FetchStatus.Finished.instance);
        }
        return Unit.INSTANCE;
    }
}
