/*
 * Runs as a coroutine body that stores the chosen language's code under the "language" key of the
 * view model's preferences. The fragment launches one instance, built with a null completion, in
 * the view model's scope. The coroutine machinery calls create for a fresh instance bound to the
 * scope and completion, and invokeSuspend then performs the write without suspending.
 */
package app.language.list.viewmodel;

import kotlin.ResultKt;
import android.content.SharedPreferences;

import app.tag.model.meta.Language;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.quavalia.sports.app.footballmap.ui.language.list.viewmodel.LanguageListViewModel$saveLanguage$1", f = "LanguageListViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveLanguageCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final LanguageListViewModel viewModel;
    public final Language language;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SaveLanguageCoroutine coroutine = new SaveLanguageCoroutine(viewModel, language, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so no preference is written in
        // that case.
        ResultKt.throwOnFailure(result);
        SharedPreferences.Editor editor = viewModel.preferences.edit();
        // The list observer reads this same key back to decide which language's card is shown as
        // checked.
        editor.putString("language", language.getCode()).apply();
        editor.commit();
        return Unit.INSTANCE;
    }

    public SaveLanguageCoroutine(LanguageListViewModel viewModel, Language language, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.language = language;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        return ((SaveLanguageCoroutine) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
