package app.splash;

import android.view.View;
import android.widget.ProgressBar;

import com.quavalia.sports.app.footballmap.ui.splash.SplashActivity;
import com.quavalia.sports.app.footballmap.R;
import app.splash.viewmodel.FetchStatus;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows or hides the splash progress bar on fetch status changes; the same bar is looked up on
 * both branches and only the visibility value differs.
 */
public final class ProgressObserver<T> implements Observer<T> {
    public final SplashActivity activity;

    public ProgressObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    // Shows the splash progress bar while the fetch runs and hides it afterwards
    @Override
    public final void onChanged(Object obj) {
        View progressBar;
        int visibility;
        FetchStatus fetchStatus = (FetchStatus) obj;
        if (fetchStatus instanceof FetchStatus.FetchStarted) {
            progressBar = (ProgressBar) this.activity.findCachedView(R.id.progressBar_splash);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar_splash");
            // The finished branch uses GONE rather than INVISIBLE, so the hidden bar also gives up
            // its layout space.
            visibility = View.VISIBLE;
        } else if (fetchStatus instanceof FetchStatus.FetchFinished) {
            progressBar = (ProgressBar) this.activity.findCachedView(R.id.progressBar_splash);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar_splash");
            visibility = View.GONE;
        } else {
            // Any other status leaves the bar's visibility unchanged.
            return;
        }
        progressBar.setVisibility(visibility);
    }
}
