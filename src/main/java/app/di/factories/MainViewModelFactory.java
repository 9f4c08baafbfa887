/*
 * Supplies MainViewModel to the Koin module in AppModules. Once it has rejected a null scope or
 * null parameters, invoke returns a new view model with no dependencies.
 */
package app.di.factories;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import app.ui.main.MainViewModel;

/**
 * Single shared instance; invoke builds a new MainViewModel on every call.
 */
public final class MainViewModelFactory extends Lambda<MainViewModel> implements Function2<Scope, DefinitionParameters, MainViewModel> {
    public static final MainViewModelFactory INSTANCE = new MainViewModelFactory();

    public MainViewModelFactory() {
        // Arity 2 matches invoke's scope and parameters.
        super(2);
    }

    @Override
    public MainViewModel invoke(Scope receiver, DefinitionParameters argument) {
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
        // MainActivity obtains this view model through Koin's viewModel delegate and observes its
        // snapshots.
        return new MainViewModel();
    }
}
