/*
 * Turns a notification's kind into the PendingIntent that opens the matching screen when the
 * notification is tapped. COUNTRY_UPDATE and NEWS put the NotificationData into an intent for
 * their own activity under a per-target extra key, while UNKNOWN opens SplashActivity and ignores
 * the data. createBackStackIntent wraps that intent with TaskStackBuilder so the target's parent
 * activities sit beneath it, and falls back to createPendingIntent when the builder yields null.
 * Every variant is keyed by the constant's request code with FLAG_UPDATE_CURRENT, so a newer
 * intent of the same target overwrites the extras of one still pending.
 */
package app.notification.model;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.quavalia.sports.app.footballmap.ui.country.get.CountryGetActivity;
import com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity;
import com.quavalia.sports.app.footballmap.ui.splash.SplashActivity;

import app.data.NotificationData;

import androidx.core.app.TaskStackBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum NotificationTarget {
    COUNTRY_UPDATE(null) {
        // Request code shared by this target's plain and back-stack PendingIntents.
        public final int requestCode = 7812;

        @Override
        public PendingIntent createPendingIntent(Context context, NotificationData notificationData) {
            // With FLAG_UPDATE_CURRENT, an existing matching PendingIntent is kept but gets this
            // intent's extras, so an older country notification would open with the newest data.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, getRequestCode(), createIntent(context, notificationData), PendingIntent.FLAG_UPDATE_CURRENT);
            // Throws IllegalStateException if the platform returned null, so callers never receive
            // null here.
            Intrinsics.checkExpressionValueIsNotNull(pendingIntent, "PendingIntent.getActivit\u2026ATE_CURRENT\n            )");
            return pendingIntent;
        }

        @Override
        public int getRequestCode() {
            return this.requestCode;
        }

        // Builds the pending intent with the target activity's parent back stack, falling back to a plain one
        @Override
        public PendingIntent createBackStackIntent(Context context, NotificationData notificationData) {
            Intent intent = createIntent(context, notificationData);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            // Puts the parent activities declared for CountryGetActivity first and this intent
            // last, so Back from the opened screen goes to its parent instead of leaving the app.
            stackBuilder.addNextIntentWithParentStack(intent);
            PendingIntent pendingIntent = null;
            // This call can return null; the check below then falls through to the plain
            // PendingIntent without a back stack.
            PendingIntent stackIntent = stackBuilder.getPendingIntent(getRequestCode(), PendingIntent.FLAG_UPDATE_CURRENT);
            if (stackIntent != null) {
                pendingIntent = stackIntent;
            }
            return pendingIntent == null ? createPendingIntent(context, notificationData) : pendingIntent;
        }

        public Intent createIntent(Context context, NotificationData notificationData) {
            Intent intent = new Intent(context, CountryGetActivity.class);
            // The extra key differs per target ("argCountryData" here, "argNews" for NEWS), so the
            // opened activity must read the key of its own target.
            intent.putExtra("argCountryData", notificationData);
            return intent;
        }
    },
    NEWS(null) {
        public final int requestCode = 1265;

        @Override
        public PendingIntent createPendingIntent(Context context, NotificationData notificationData) {
            PendingIntent pendingIntent = PendingIntent.getActivity(context, getRequestCode(), createIntent(context, notificationData), PendingIntent.FLAG_UPDATE_CURRENT);
            Intrinsics.checkExpressionValueIsNotNull(pendingIntent, "PendingIntent.getActivit\u2026ATE_CURRENT\n            )");
            return pendingIntent;
        }

        @Override
        public int getRequestCode() {
            return this.requestCode;
        }

        @Override
        public PendingIntent createBackStackIntent(Context context, NotificationData notificationData) {
            Intent intent = createIntent(context, notificationData);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(intent);
            PendingIntent pendingIntent = null;
            PendingIntent stackIntent = stackBuilder.getPendingIntent(getRequestCode(), PendingIntent.FLAG_UPDATE_CURRENT);
            if (stackIntent != null) {
                pendingIntent = stackIntent;
            }
            return pendingIntent == null ? createPendingIntent(context, notificationData) : pendingIntent;
        }

        public Intent createIntent(Context context, NotificationData notificationData) {
            Intent intent = new Intent(context, NewsGetActivity.class);
            // Stored under "argNews", the key the news screen is given.
            intent.putExtra("argNews", notificationData);
            return intent;
        }
    },
    UNKNOWN(null) {
        public final int requestCode = 1;

        @Override
        public PendingIntent createPendingIntent(Context context, NotificationData notificationData) {
            // The intent carries no extras, so any NotificationData passed in is dropped and the
            // app simply starts at SplashActivity.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, getRequestCode(), new Intent(context, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
            Intrinsics.checkExpressionValueIsNotNull(pendingIntent, "PendingIntent.getActivit\u2026ATE_CURRENT\n            )");
            return pendingIntent;
        }

        @Override
        public int getRequestCode() {
            return this.requestCode;
        }

        @Override
        public PendingIntent createBackStackIntent(Context context, NotificationData notificationData) {
            // No parent stack is built for this target; the result equals the plain PendingIntent.
            return createPendingIntent(context, notificationData);
        }
    };

    /**
     * Holds no members; it only exists as a static instance.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * The marker argument is ignored; every constant passes null.
     */
    NotificationTarget(DefaultConstructorMarker marker) {}

    public abstract PendingIntent createBackStackIntent(Context context, NotificationData notificationData);

    public abstract PendingIntent createPendingIntent(Context context, NotificationData notificationData);

    /**
     * Each constant returns a fixed code: 7812, 1265 or 1.
     */
    public abstract int getRequestCode();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
