/*
 * Builds CountryGetViewModel for AppModules' Koin module; it is the one view model here that is
 * handed a DataStore. invoke checks its two inputs, then looks the store up in the scope it is
 * given.
 */
package app.di.factories;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import app.country.get.observer.CountryGetViewModel;
import app.firestore.live.store.DataStore;

/**
 * Single shared instance; invoke builds a new CountryGetViewModel on every call.
 */
public final class CountryGetViewModelFactory extends Lambda<CountryGetViewModel> implements Function2<Scope, DefinitionParameters, CountryGetViewModel> {
    public static final CountryGetViewModelFactory INSTANCE = new CountryGetViewModelFactory();

    public CountryGetViewModelFactory() {
        // Arity 2 matches invoke's scope and parameters.
        super(2);
    }

    /**
     * The lookup below uses no qualifier and no parameters, so it reaches AppModules' unqualified
     * DataStore, which is registered as a factory. Every view model built here therefore gets its
     * own new store.
     */
    @Override
    public CountryGetViewModel invoke(Scope receiver, DefinitionParameters argument) {
        Scope scope = receiver;
        DefinitionParameters parameters = argument;
        // The null checks run first, so a null input never reaches the DataStore lookup below;
        // parameters is otherwise unused.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // Resolves the data store from the scope and hands it to the view model
        return new CountryGetViewModel((DataStore) scope.get(Reflection.getOrCreateKotlinClass(DataStore.class), null, null));
    }
}
