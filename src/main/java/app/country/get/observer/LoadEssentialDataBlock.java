/*
 * Coroutine body that turns the screen's launch argument into EssentialData (an id, a localized
 * title and an image reference) and publishes it as the view model's state. Two argument kinds are
 * accepted. A NotificationData has its title picked by the system-locale language, and a Country
 * has its name picked by the current language. Like LoadCompleteDataBlock, it is built once as a
 * template, copied by create for the running scope, and completes without suspending.
 */
package app.country.get.observer;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import android.os.Parcelable;

import kotlinx.coroutines.CoroutineScope;

import app.firestore.live.store.DataState;
import app.data.Country;
import app.data.NotificationData;
import app.tag.model.meta.Language;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.quavalia.sports.app.footballmap.ui.country.get.CountryGetViewModel$loadEssentialData$1", f = "CountryGetViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadEssentialDataBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public CoroutineScope scope;

    public final CountryGetViewModel viewModel;
    public final Parcelable argument;

    public LoadEssentialDataBlock(CountryGetViewModel viewModel, Parcelable argument, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.argument = argument;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion != null) {
            LoadEssentialDataBlock created = new LoadEssentialDataBlock(this.viewModel, this.argument, completion);
            created.scope = (CoroutineScope) value;
            return (Continuation) created;
        } else {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LoadEssentialDataBlock) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        // Stays null when the argument is neither kind, including a null argument, since
        // instanceof is false for null. That null is then set as the state.
        DataState.EssentialData essentialData = null;
        ResultKt.throwOnFailure(it);
        try {
            Parcelable parcelable = this.argument;
            if (parcelable instanceof NotificationData) {
                CountryGetViewModel countryGetViewModel = this.viewModel;

                Parcelable notification = this.argument;
                String documentId = ((NotificationData) notification).documentId;
                // Notification titles are looked up by Language.Companion.fromSystemLocale(),
                // while country names below use Language.Companion.current().
                String title = ((NotificationData) notification).titlesByLanguage.get(Language.Companion.fromSystemLocale());
                String imageUrl = ((NotificationData) notification).imageUrl;

                if (countryGetViewModel == null) {
                    throw null;
                }

                essentialData = new DataState.EssentialData(documentId, title, imageUrl);
            } else if (parcelable instanceof Country) {
                CountryGetViewModel countryGetViewModel = this.viewModel;

                Parcelable country = this.argument;
                // String.valueOf gives this branch a String id, like the notification's
                // documentId.
                String id = String.valueOf(((Country) country).id);
                String name = ((Country) country).names.get(Language.Companion.current());
                String imagePath = ((Country) country).imagePath;
                if (countryGetViewModel == null) {
                    throw null;
                }

                essentialData = new DataState.EssentialData(id, name, imagePath);
            }
            // Runs for both branches and for the unmatched case, so every run replaces the
            // previous state.
            this.viewModel.mutableState.setValue(essentialData);
        } catch (Exception e) {
            e.printStackTrace();
            this.viewModel.mutableState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
