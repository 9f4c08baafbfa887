/*
 * Supplies CountriesViewModel to the Koin module in AppModules, which passes INSTANCE as the
 * definition. Koin then calls invoke with a scope and definition parameters, and invoke returns a
 * new view model that uses neither.
 */
package app.di.factories;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import app.country.viewmodel.CountriesViewModel;

/**
 * Single shared instance; invoke builds a new CountriesViewModel on every call.
 */
public final class CountriesViewModelFactory extends Lambda<CountriesViewModel> implements Function2<Scope, DefinitionParameters, CountriesViewModel> {
    public static final CountriesViewModelFactory INSTANCE = new CountriesViewModelFactory();

    public CountriesViewModelFactory() {
        // Arity 2 tells Lambda that invoke takes two arguments, as Function2 requires.
        super(2);
    }

    @Override
    public CountriesViewModel invoke(Scope receiver, DefinitionParameters argument) {
        Scope scope = receiver;
        DefinitionParameters parameters = argument;
        // Both inputs must be non-null even though the view model takes neither.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            // checkNotNullParameter already throws for null, so execution never gets to this
            // throw.
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        return new CountriesViewModel();
    }
}
