/*
 * Coroutine body that computes per-status chart data for a country list and publishes it through
 * the view model's LiveData. It brackets the work with Started and Finished loading states,
 * emitting Finished even when grouping throws. create and invoke follow the SuspendLambda
 * contract: launch calls create to get an instance bound to the scope and completion, then runs
 * invokeSuspend, which here has no suspension point and completes in one step.
 */
package app.countries.chart.list.viewmodel;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.data.Country;

import kotlinx.coroutines.CoroutineScope;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

@DebugMetadata(c = "com.example.sports.app.footballmap.ui.country.chart.list.viewmodel.CountryChartListViewModel$fetchByStatus$1", f = "CountryChartListViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchByStatusCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Receives the launching scope in create.
    public CoroutineScope scope;
    public final CountryChartListViewModel viewModel;
    public final List<Country> countries;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        FetchByStatusCoroutine coroutine = new FetchByStatusCoroutine(viewModel, countries, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failed Result; on the first start the
        // result is Unit.
        ResultKt.throwOnFailure(result);
        try {
            viewModel.loadingState.setValue(LoadingState.Started.INSTANCE);
            // An empty list is reported as Loading, not as a Success with zero counts.
            if (countries.isEmpty()) {
                viewModel.statusState.setValue(FetchResult.Loading.INSTANCE);
            } else {
                Map countsByStatus = CountryChartListViewModel.groupByStatus(viewModel, countries);
                // Success carries the list size plus per-style counts; e.g. five countries split
                // three and two give number 5 and a two-entry map.
                viewModel.statusState.setValue(new FetchResult.Success(countries.size(), countsByStatus));
            }
        } catch (Exception e) {
            // Any exception from grouping is published as Failure instead of escaping into the
            // coroutine scope.
            viewModel.statusState.setValue(new FetchResult.Failure(e));
        } finally {
            // Runs on both the success and the failure path, so observers see Finished after
            // Started either way.
            viewModel.loadingState.setValue(LoadingState.Finished.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public FetchByStatusCoroutine(CountryChartListViewModel viewModel, List<Country> countries, Continuation completion) {
        // Arity 2 matches the (scope, continuation) shape of Function2.
        super(2, completion);
        this.viewModel = viewModel;
        this.countries = countries;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        // Each call builds a fresh instance through create and runs its body at once with the
        // shared fields.
        return ((FetchByStatusCoroutine) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
