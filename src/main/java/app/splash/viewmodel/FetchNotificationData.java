/*
 * Runs as a coroutine body that converts notification extras into a NotificationResult and
 * publishes it on the view model. launch calls invoke, which uses create to copy this instance
 * bound to the coroutine scope and then runs invokeSuspend. fetchStatus brackets the work, with
 * FetchStarted before reading and FetchFinished after it, whatever the outcome.
 */
package app.splash.viewmodel;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import kotlinx.coroutines.CoroutineScope;

import app.data.NotificationData;


import app.util.ExtensionsKt;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.quavalia.sports.app.footballmap.ui.splash.viewmodel.SplashViewModel$fetchNotificationData$1", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchNotificationData extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Bundle extras;
    public CoroutineScope scope;
    public final SplashViewModel viewModel;

    // The instance built by StateObserver passes a null completion; create later supplies the real
    // one.
    public FetchNotificationData(SplashViewModel splashViewModel, Bundle bundle, Continuation completion) {
        super(2, completion);
        this.viewModel = splashViewModel;
        this.extras = bundle;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A null completion makes checkNotNullParameter throw, so no copy is made without one.
        if (completion != null) {
            FetchNotificationData fetchNotificationData = new FetchNotificationData(this.viewModel, this.extras, completion);
            fetchNotificationData.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) fetchNotificationData;
        }
        Intrinsics.checkNotNullParameter(completion, "completion");
        throw null;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((FetchNotificationData) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Reads the notification data from the extras and reports the result and fetch status
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value resumed into this body is a failure, before any state is touched.
        ResultKt.throwOnFailure(result);
        try {
            this.viewModel.fetchStatus.setValue(FetchStatus.FetchStarted.INSTANCE);
            Bundle bundle = this.extras;
            NotificationData notificationData = null;
            // A null bundle skips conversion and leaves notificationData null, so it is reported
            // as NotificationEmpty.
            if (bundle != null) {
                notificationData = ExtensionsKt.toNotificationData(bundle);
            }
            if (notificationData != null) {
                this.viewModel.dataState.setValue(new NotificationResult.NotificationSuccess(notificationData));
            } else {
                this.viewModel.dataState.setValue(NotificationResult.NotificationEmpty.INSTANCE);
            }
        } catch (Exception e) {
            this.viewModel.dataState.setValue(new NotificationResult.NotificationFailure(e));
        } finally {
            // The finally block sets FetchFinished after dataState in every path, including a
            // caught exception, so observers always see the fetch end after the result.
            this.viewModel.fetchStatus.setValue(FetchStatus.FetchFinished.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
