/*
 * Builds MessageAddViewModel for AppModules' Koin module. The stateless INSTANCE serves every
 * request, and invoke refuses a null scope or null parameters before returning a new view model.
 */
package app.di.factories;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import app.message.add.model.MessageAddViewModel;

/**
 * Single shared instance; invoke builds a new MessageAddViewModel on every call.
 */
public final class MessageAddViewModelFactory extends Lambda<MessageAddViewModel> implements Function2<Scope, DefinitionParameters, MessageAddViewModel> {
    public static final MessageAddViewModelFactory INSTANCE = new MessageAddViewModelFactory();

    public MessageAddViewModelFactory() {
        // Arity 2 tells Lambda that invoke takes two arguments.
        super(2);
    }

    @Override
    public MessageAddViewModel invoke(Scope receiver, DefinitionParameters argument) {
        Scope scope = receiver;
        DefinitionParameters parameters = argument;
        // Both inputs must be non-null even though the view model takes neither.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            // This line is unreached, since checkNotNullParameter throws first on a null value.
            throw null;
        }
        // The constructor takes nothing, so no lookup in the scope is made.
        return new MessageAddViewModel();
    }
}
