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

/**
 * Coroutine body started by StateObserver with the view model and the launch extras.
 */
@DebugMetadata(c = "com.quavalia.sports.app.footballmap.ui.splash.viewmodel.SplashViewModel$fetchNotificationData$1", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchNotificationData extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Bundle $extra;
    public CoroutineScope p$;
    public final SplashViewModel this$0;

    public FetchNotificationData(SplashViewModel splashViewModel, Bundle bundle, Continuation completion) {
        super(2, completion);
        this.this$0 = splashViewModel;
        this.$extra = bundle;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // A null completion is refused; otherwise a new instance with the same view model and
        // extras is returned.
        if (completion != null) {
            FetchNotificationData fetchNotificationData = new FetchNotificationData(this.this$0, this.$extra, completion);
            fetchNotificationData.p$ = (CoroutineScope) obj;
            return (Continuation<Unit>) (Continuation) fetchNotificationData;
        }
        Intrinsics.checkNotNullParameter(completion, "completion");
        throw null;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((FetchNotificationData) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Reads the notification data from the extras and reports the result and fetch status
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // FetchStarted goes out before the read, so the progress bar shows first.
            this.this$0.fetchStatus.setValue(FetchStatus.FetchStarted.INSTANCE);
            Bundle bundle = this.$extra;
            NotificationData notificationData = null;
            // No extras means no data, so this path ends as NotificationEmpty rather than as a
            // failure.
            if (bundle != null) {
                notificationData = ExtensionsKt.toNotificationData(bundle);
            }
            if (notificationData != null) {
                this.this$0.dataState.setValue(new NotificationResult.NotificationSuccess(notificationData));
            } else {
                this.this$0.dataState.setValue(NotificationResult.NotificationEmpty.INSTANCE);
            }
        } catch (Exception e) {
            // Any exception while reading becomes a Failure result, which also sends the user to
            // the main screen.
            this.this$0.dataState.setValue(new NotificationResult.NotificationFailure(e));
        } finally {
            // Runs on every path, so FetchFinished always follows FetchStarted and the bar gets
            // hidden.
            this.this$0.fetchStatus.setValue(FetchStatus.FetchFinished.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
