/*
 * Supplies TagListViewModel to AppModules' Koin module through one stateless INSTANCE. Each invoke
 * returns a new view model once the scope and parameters are known to be non-null.
 */
package app.di.factories;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import ui.tag.list.viewmodel.TagListViewModel;

/**
 * Single shared instance; invoke builds a new TagListViewModel on every call.
 */
public final class TagListViewModelFactory extends Lambda<TagListViewModel> implements Function2<Scope, DefinitionParameters, TagListViewModel> {
    public static final TagListViewModelFactory INSTANCE = new TagListViewModelFactory();

    public TagListViewModelFactory() {
        // Arity 2 matches the two arguments of invoke.
        super(2);
    }

    @Override
    public TagListViewModel invoke(Scope receiver, DefinitionParameters argument) {
        Scope scope = receiver;
        DefinitionParameters parameters = argument;
        // The parameters are null-checked but never passed on; the view model takes no arguments.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            // checkNotNullParameter throws for null, so this throw is not reached.
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // No dependency is resolved from the scope.
        return new TagListViewModel();
    }
}
