/*
 * Gives Koin, through AppModules' viewModel definition, a stateless builder of
 * CountryChartListViewModel: one shared INSTANCE whose invoke rejects a null scope or null
 * parameters and otherwise returns a new view model.
 */
package app.di.factories;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import app.countries.chart.list.viewmodel.CountryChartListViewModel;

/**
 * Single shared instance; invoke builds a new CountryChartListViewModel on every call.
 */
public final class CountryChartListViewModelFactory extends Lambda<CountryChartListViewModel> implements Function2<Scope, DefinitionParameters, CountryChartListViewModel> {
    public static final CountryChartListViewModelFactory INSTANCE = new CountryChartListViewModelFactory();

    public CountryChartListViewModelFactory() {
        // The 2 passed to Lambda is the function's arity, matching invoke's scope and parameters.
        super(2);
    }

    @Override
    public CountryChartListViewModel invoke(Scope receiver, DefinitionParameters argument) {
        Scope scope = receiver;
        DefinitionParameters parameters = argument;
        // Both inputs must be non-null even though the view model takes neither.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // Nothing is read from the scope, so this view model gets no injected dependency.
        return new CountryChartListViewModel();
    }
}
