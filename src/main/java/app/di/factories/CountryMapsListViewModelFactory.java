/*
 * Supplies CountryMapsListViewModel to AppModules' Koin module through the shared INSTANCE. invoke
 * refuses a null scope or null parameters and otherwise returns a new view model built with no
 * arguments.
 */
package app.di.factories;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import app.countrymap.list.viewmodel.CountryMapsListViewModel;

/**
 * Single shared instance; invoke builds a new CountryMapsListViewModel on every call.
 */
public final class CountryMapsListViewModelFactory extends Lambda<CountryMapsListViewModel> implements Function2<Scope, DefinitionParameters, CountryMapsListViewModel> {
    public static final CountryMapsListViewModelFactory INSTANCE = new CountryMapsListViewModelFactory();

    public CountryMapsListViewModelFactory() {
        // Arity 2 matches invoke's two parameters.
        super(2);
    }

    @Override
    public CountryMapsListViewModel invoke(Scope receiver, DefinitionParameters argument) {
        Scope scope = receiver;
        DefinitionParameters parameters = argument;
        // Both inputs must be non-null even though the view model takes neither.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            // The check throws for a null value, so the throw null after it is never reached.
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // No lookup in the scope is needed, since the constructor takes nothing.
        return new CountryMapsListViewModel();
    }
}
