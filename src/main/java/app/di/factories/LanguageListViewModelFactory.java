/*
 * Builds LanguageListViewModel for AppModules' Koin module, using the app's SharedPreferences. The
 * shared INSTANCE keeps no state, and every invoke checks its inputs before the scope is asked for
 * anything.
 */
package app.di.factories;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import android.content.SharedPreferences;

import app.language.list.viewmodel.LanguageListViewModel;

/**
 * Single shared instance; invoke builds a new LanguageListViewModel from the scope's SharedPreferences
 * on every call.
 */
public final class LanguageListViewModelFactory extends Lambda<LanguageListViewModel> implements Function2<Scope, DefinitionParameters, LanguageListViewModel> {
    public static final LanguageListViewModelFactory INSTANCE = new LanguageListViewModelFactory();

    public LanguageListViewModelFactory() {
        // The 2 is the arity of invoke, which takes a scope and definition parameters.
        super(2);
    }

    @Override
    public LanguageListViewModel invoke(Scope receiver, DefinitionParameters argument) {
        Scope scope = receiver;
        DefinitionParameters parameters = argument;
        // Both null checks end in throw null, so the lookup only runs with non-null inputs.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            // checkNotNullParameter throws for null, so this throw never runs.
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // The unqualified lookup resolves the single preferences from AppModules, opened in
        // private mode under the name footballmap, so every view model built here shares one
        // instance.
        return new LanguageListViewModel((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
