/*
 * Installs a freshly fetched country list into a CountryMapsListViewModel and publishes it,
 * running as a coroutine body that captures the view model and the list. invokeSuspend stores the
 * list as allCountries and posts it as CountryListState.Countries. If a status filter is active,
 * it then reruns filterCountries so observers end on the filtered view. Any exception in those
 * steps is posted as FetchError instead.
 */
package app.countrymap.list.viewmodel;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

@DebugMetadata(c = "com.quavalia.sports.app.footballmap.ui.country.map.list.viewmodel.CountryMapsListViewModel$fetchCountries$1", f = "CountryMapsListViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchCountriesCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final CountryMapsListViewModel viewModel;
    // A raw List; the non-null rule is enforced by the Countries constructor, not here.
    public final List countries;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion != null) {
            // Each start gets its own instance carrying the same view model and list, with the
            // scope as its receiver.
            FetchCountriesCoroutine coroutine = new FetchCountriesCoroutine(viewModel, countries, completion);
            coroutine.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }
        Intrinsics.checkNotNullParameter(completion, "completion");
        throw null;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((FetchCountriesCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // allCountries is assigned before the Countries constructor runs, so a null list still
            // replaces it before the resulting exception becomes a FetchError.
            this.viewModel.allCountries = this.countries;
            this.viewModel.mutableCountries.setValue(new CountryListState.Countries(viewModel.allCountries));
            // Example: with a filter active, observers see Countries with the full list and then
            // CountriesFiltered with the subset, together with a fresh FilterResult.
            if (this.viewModel.filterActive) {
                this.viewModel.filterCountries();
            }
        } catch (Exception e) {
            this.viewModel.mutableCountries.setValue(new CountryListState.FetchError(e));
        }
        return Unit.INSTANCE;
    }

    public FetchCountriesCoroutine(CountryMapsListViewModel countryMapsListViewModel, List list, Continuation completion) {
        super(2, completion);
        this.viewModel = countryMapsListViewModel;
        this.countries = list;
    }
}
