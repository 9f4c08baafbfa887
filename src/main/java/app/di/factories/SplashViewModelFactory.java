/*
 * Supplies SplashViewModel to AppModules' Koin module, built around the SharedPreferences found in
 * the Koin scope once both inputs pass their null checks.
 */
package app.di.factories;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import android.content.SharedPreferences;

import app.splash.viewmodel.SplashViewModel;

/**
 * Single shared instance; invoke builds a new SplashViewModel on every call, so the factory holds no
 * state.
 */
public final class SplashViewModelFactory extends Lambda<SplashViewModel> implements Function2<Scope, DefinitionParameters, SplashViewModel> {
    public static final SplashViewModelFactory INSTANCE = new SplashViewModelFactory();

    public SplashViewModelFactory() {
        // Arity 2 matches invoke's scope and definition parameters.
        super(2);
    }

    /**
     * The lookup below takes no qualifier, so it gets AppModules' single footballmap preferences,
     * the same instance that LanguageListViewModel and FilterGetViewModel are given.
     */
    @Override
    public SplashViewModel invoke(Scope receiver, DefinitionParameters argument) {
        Scope scope = receiver;
        DefinitionParameters parameters = argument;
        // Either null input ends in throw null before the scope is queried.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            // checkNotNullParameter throws for null on its own, so this throw is never reached.
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // Resolves the shared preferences from the scope and hands them to the view model
        return new SplashViewModel((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
