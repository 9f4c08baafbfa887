/*
 * Reacts to the splash screen state: Loading shows the progress bar, and Ready hides it and starts
 * the coroutine that turns the launching intent's extras into a notification result on the view
 * model.
 */
package app.splash;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.quavalia.sports.app.footballmap.ui.splash.SplashActivity;
import com.quavalia.sports.app.footballmap.R;
import app.splash.viewmodel.FetchNotificationData;
import app.splash.viewmodel.SplashState;
import app.splash.viewmodel.SplashViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class StateObserver<T> implements Observer<T> {
    public final SplashActivity activity;

    public StateObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SplashState splashState = (SplashState) obj;
        // Matching by instanceof means SplashState.Loading and SplashState.Loading.INSTANCE, which
        // are separate objects, both count as loading.
        if (splashState instanceof SplashState.Loading) {
            View progressBar = (ProgressBar) this.activity.findCachedView(R.id.progressBar_splash);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar_splash");
            progressBar.setVisibility(View.VISIBLE);
        } else if (splashState instanceof SplashState.Ready) {
            View progressBar = (ProgressBar) this.activity.findCachedView(R.id.progressBar_splash);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar_splash");
            progressBar.setVisibility(View.GONE);
            // FetchNotificationData later publishes FetchStarted and FetchFinished, which drive
            // the same progress bar through ProgressObserver.
            SplashViewModel viewModel = this.activity.getViewModel();
            Intent intent = this.activity.getIntent();
            Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
            // getExtras returns null when the intent carries none; FetchNotificationData then
            // reports NotificationEmpty instead of failing.
            Bundle extras = intent.getExtras();
            // throw null raises a NullPointerException, so a missing view model stops here before
            // any coroutine is launched.
            if (viewModel == null) {
                throw null;
            }
            // Starts reading the notification data from the intent extras in the view model's scope
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchNotificationData(viewModel, extras, null));
        }
    }
}
