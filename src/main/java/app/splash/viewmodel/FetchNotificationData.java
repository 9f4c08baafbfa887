package app.splash.viewmodel;

import android.os.Bundle;

import c.a.a0;

import app.data.NotificationData;

import d.e.b.b.f.a.fh;

import e.v.t;

import i.k_2;
import i.m.j.a.h_2;
import i.o.b.p;

/**
 * Coroutine body started by StateObserver with the view model and the launch extras.
 */
@i.m.j.a.e_2(c = "com.quavalia.sports.app.footballmap.ui.splash.viewmodel.SplashViewModel$fetchNotificationData$1", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchNotificationData extends h_2 implements p<a0, i.m.d_2<? super k_2>, Object> {
    public final Bundle $extra;
    public a0 p$;
    public final SplashViewModel this$0;

    public FetchNotificationData(SplashViewModel splashViewModel, Bundle bundle, i.m.d_2 completion) {
        super(2, completion);
        this.this$0 = splashViewModel;
        this.$extra = bundle;
    }

    @Override
    public final i.m.d_2<k_2> i(Object obj, i.m.d_2<?> completion) {
        // A null completion is refused; otherwise a new instance with the same view model and
        // extras is returned.
        if (completion != null) {
            FetchNotificationData fetchNotificationData = new FetchNotificationData(this.this$0, this.$extra, completion);
            fetchNotificationData.p$ = (a0) obj;
            return (i.m.d_2<k_2>) (i.m.d_2) fetchNotificationData;
        }
        i.o.c.h_2.f("completion");
        throw null;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((FetchNotificationData) (Object) i(obj, (i.m.d_2) obj2)).j(k_2.a);
    }

    // Reads the notification data from the extras and reports the result and fetch status
    @Override
    public final Object j(Object obj) {
        fh.M0(obj);
        try {
            // FetchStarted goes out before the read, so the progress bar shows first.
            this.this$0.fetchStatus.h(FetchStatus.FetchStarted.INSTANCE);
            Bundle bundle = this.$extra;
            NotificationData notificationData = null;
            // No extras means no data, so this path ends as NotificationEmpty rather than as a
            // failure.
            if (bundle != null) {
                notificationData = t.n0(bundle);
            }
            if (notificationData != null) {
                this.this$0.dataState.h(new NotificationResult.NotificationSuccess(notificationData));
            } else {
                this.this$0.dataState.h(NotificationResult.NotificationEmpty.INSTANCE);
            }
        } catch (Exception e) {
            // Any exception while reading becomes a Failure result, which also sends the user to
            // the main screen.
            this.this$0.dataState.h(new NotificationResult.NotificationFailure(e));
        } finally {
            // Runs on every path, so FetchFinished always follows FetchStarted and the bar gets
            // hidden.
            this.this$0.fetchStatus.h(FetchStatus.FetchFinished.INSTANCE);
        }
        return k_2.a;
    }
}
