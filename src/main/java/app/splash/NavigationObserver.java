/*
 * Routes the splash screen once the notification result arrives. A success opens the screen that
 * SplashActivity.handleNavigation picks from the carried data, and an empty or failed result falls
 * back to the main screen.
 */
package app.splash;

import com.quavalia.sports.app.footballmap.ui.splash.SplashActivity;
import app.splash.viewmodel.NotificationResult;

import androidx.lifecycle.Observer;

public final class NavigationObserver<T> implements Observer<T> {
    public final SplashActivity activity;

    public NavigationObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        NotificationResult notificationResult = (NotificationResult) obj;
        if (notificationResult instanceof NotificationResult.NotificationSuccess) {
            SplashActivity.handleNavigation(this.activity, ((NotificationResult.NotificationSuccess) notificationResult).value);
        } else if ((notificationResult instanceof NotificationResult.NotificationEmpty) || (notificationResult instanceof NotificationResult.NotificationFailure)) {
            // Empty and failed results both land here; a null value or any other subclass matches
            // neither branch, so no navigation happens.
            SplashActivity.navigateToMain(this.activity);
        }
    }
}
