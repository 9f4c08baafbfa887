/*
 * Supplies FilterGetViewModel to AppModules' Koin module. invoke rejects null inputs and then
 * injects the SharedPreferences resolved from its scope.
 */
package app.di.factories;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import android.content.SharedPreferences;

import app.filter.ui.FilterGetViewModel;

/**
 * Single shared instance; invoke builds a new FilterGetViewModel from the scope's SharedPreferences on
 * every call.
 */
public final class FilterGetViewModelFactory extends Lambda<FilterGetViewModel> implements Function2<Scope, DefinitionParameters, FilterGetViewModel> {
    public static final FilterGetViewModelFactory INSTANCE = new FilterGetViewModelFactory();

    public FilterGetViewModelFactory() {
        // Arity 2 matches the scope and the parameters that invoke takes.
        super(2);
    }

    @Override
    public FilterGetViewModel invoke(Scope receiver, DefinitionParameters argument) {
        Scope scope = receiver;
        DefinitionParameters parameters = argument;
        // Both null checks end in throw null, so the lookup only runs with non-null inputs.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // Without a qualifier, the lookup returns AppModules' single SharedPreferences, the
        // private footballmap file. It is the same instance that LanguageListViewModel and
        // SplashViewModel are given.
        return new FilterGetViewModel((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
