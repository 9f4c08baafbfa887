/*
 * Runs as a Kotlin coroutine body that delivers an already loaded list to CountryListViewModel
 * without suspending. invoke goes through create to get a new instance bound to the given scope,
 * then runs invokeSuspend with Unit. invokeSuspend replaces the view model's countries, posts the
 * full list, reapplies the filter if one is active, and turns any exception on the way into a
 * FetchError result.
 */
package app.country.list.viewmodel;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;


import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Stores a loaded country list on the list view model and reports it. create builds a fresh
 * instance for each run.
 */
@DebugMetadata(c = "com.quavalia.sports.app.footballmap.ui.country.list.viewmodel.CountryListViewModel$fetchCountries$1", f = "CountryListViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchCountriesCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;

    public final CountryListViewModel viewModel;
    public final List countries;

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        return ((FetchCountriesCoroutine) (Object) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        // Rethrows if the coroutine was resumed with a failure, before any view model state is
        // touched.
        ResultKt.throwOnFailure(resultValue);
        try {
            this.viewModel.countries = countries;
            // The full list is posted first, so when a filter is active observers see Countries
            // and then CountriesFiltered, in that order.
            this.viewModel.mutableResult.setValue(new CountriesResult.Countries(this.viewModel.countries));

            if (viewModel.hasFilter) {
                viewModel.applyFilter();
            }
        } catch (Exception e) {
            // Errors from the writes above, including any thrown inside applyFilter, are reported
            // as a result value instead of escaping the coroutine.
            this.viewModel.mutableResult.setValue(new CountriesResult.FetchError(e));
        }

        return Unit.INSTANCE;

    }

    public FetchCountriesCoroutine(CountryListViewModel viewModel, List countries, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        // The list is kept so that create can pass it on to each fresh instance.
        this.countries = countries;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }

        FetchCountriesCoroutine coroutine =
                new FetchCountriesCoroutine(viewModel, countries, completion);
        coroutine.scope = (CoroutineScope) value;

        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
