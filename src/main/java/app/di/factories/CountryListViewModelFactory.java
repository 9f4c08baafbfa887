/*
 * Builds CountryListViewModel for the viewModel definition in AppModules. The stateless INSTANCE
 * is reused for every request, and each invoke returns a new view model after rejecting null
 * inputs.
 */
package app.di.factories;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import app.country.list.viewmodel.CountryListViewModel;

/**
 * Single shared instance; invoke builds a new CountryListViewModel on every call.
 */
public final class CountryListViewModelFactory extends Lambda<CountryListViewModel> implements Function2<Scope, DefinitionParameters, CountryListViewModel> {
    public static final CountryListViewModelFactory INSTANCE = new CountryListViewModelFactory();

    public CountryListViewModelFactory() {
        // Lambda's arity of 2 matches the two arguments of invoke.
        super(2);
    }

    @Override
    public CountryListViewModel invoke(Scope receiver, DefinitionParameters argument) {
        Scope scope = receiver;
        DefinitionParameters parameters = argument;
        // Both inputs must be non-null even though the view model takes neither.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            // checkNotNullParameter throws on null itself, so this throw is never reached.
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // The scope goes unused here, so no dependency is resolved.
        return new CountryListViewModel();
    }
}
