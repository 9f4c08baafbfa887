/*
 * Hands RemoteMessages to NotificationService and checks what the shadowed NotificationManager
 * holds, then sends each notification's content PendingIntent to learn which activity it starts
 * and with which extra. message builds the bundle from payload(type, "countries"), and data builds
 * the NotificationData a tap should carry. posted reads the notifications back, either all of them
 * or one by its target's request code. The last test calls NotificationImageListener on its own,
 * so the picture path is checked without any image load.
 */
package com.quavalia.sports.app.footballmap.ui.notification.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.country.get.CountryGetActivity;
import com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity;
import com.quavalia.sports.app.footballmap.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.AppTest;
import app.data.NotificationData;
import app.notification.image.NotificationImageListener;
import app.notification.model.NotificationTarget;
import app.tag.model.meta.NotificationType;

/** A pushed message becomes a notification that opens the screen its data names. */
public class NotificationServiceTest extends AppTest {

    /** A message as the messaging library hands it over: notification part and data. */
    static RemoteMessage message(String type, boolean withNotification) {
        Bundle bundle = payload(type, "countries");
        // Only with withNotification does the bundle carry a title and a body; without them the
        // message is data only, which the second test expects to post nothing.
        if (withNotification) {
            bundle.putString("gcm.n.title", "Brazil plays again");
            bundle.putString("gcm.n.body", "The league restarts on June 14 without fans.");
        }
        return new RemoteMessage(bundle);
    }

    /**
     * Built to equal what the service decodes from payload(type, "countries"); the tap's extra is
     * compared by equals, so every field, all five titles included, must match.
     */
    static NotificationData data(NotificationType type) {
        return new NotificationData(type, "7", "countries", "https://img/7.png", "Brazil plays again",
                "Brasilien spielt wieder", "Brasil vuelve a jugar", "Le Brésil rejoue", "O Brasil volta a jogar");
    }

    static List<Notification> posted() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The notification posted for the target, under its request code. */
    static Notification posted(NotificationTarget target) {
        // getNotification looks a notification up by id with no tag, so this relies on the service
        // posting under the target's request code.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(target.getRequestCode());
    }

    /** The activity a tap on the notification starts. */
    static Intent tap(Notification notification) throws Exception {
        // Under Robolectric, sending an activity PendingIntent starts it from the application
        // context, which is why the started intent is read from the application's shadow rather
        // than an activity's.
        notification.contentIntent.send();
        Application application = RuntimeEnvironment.getApplication();
        return shadowOf(application).getNextStartedActivity();
    }

    @Test
    public void aNewsMessagePostsANotificationThatOpensTheNews() throws Exception {
        // The manifest gives the library's messages to this service.
        List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("com.quavalia.sports.app.footballmap"), 0);
        // get(0) throws IndexOutOfBoundsException when no service of this package handles the
        // action.
        assertEquals(NotificationService.class.getName(), receivers.get(0).serviceInfo.name);
        NotificationService service = Robolectric.setupService(NotificationService.class);

        service.onMessageReceived(message("NEWS", true));

        // The message has no image, so Glide's load fails and the notification goes without one.
        assertEquals(1, posted().size());
        Notification notification = posted(NotificationTarget.NEWS);
        assertEquals("19", notification.getChannelId());
        assertEquals("Brazil plays again", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The league restarts on June 14 without fans.",
                notification.extras.getString(Notification.EXTRA_TEXT));
        // The body is also the big-text style's text, stored as a CharSequence.
        assertEquals("The league restarts on June 14 without fans.",
                notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        Intent opened = tap(notification);
        assertEquals(NewsGetActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(data(NotificationType.NEWS), opened.getParcelableExtra("argNews"));
    }

    @Test
    public void theMessagesTypePicksTheScreenAndADataOnlyMessagePostsNothing() throws Exception {
        NotificationService service = Robolectric.setupService(NotificationService.class);

        service.onMessageReceived(message("NEWS", false));
        assertTrue(posted().isEmpty());

        service.onMessageReceived(message("COUNTRY_UPDATE", true));
        // Notifications pile up across calls in one test, so each is fetched by its own target's
        // request code; the country one carries its data under argCountryData, not argNews.
        Intent country = tap(posted(NotificationTarget.COUNTRY_UPDATE));
        assertEquals(CountryGetActivity.class.getName(), country.getComponent().getClassName());
        assertEquals(data(NotificationType.COUNTRY_UPDATE), country.getParcelableExtra("argCountryData"));

        // Any other type opens the app from its start, without the data.
        service.onMessageReceived(message("MATCH", true));
        // MATCH names no known type, so it is posted under UNKNOWN; getExtras returning null means
        // no extras were put at all.
        Intent other = tap(posted(NotificationTarget.UNKNOWN));
        assertEquals(SplashActivity.class.getName(), other.getComponent().getClassName());
        assertNull(other.getExtras());
    }

    @Test
    public void aLoadedImageIsPostedAsTheNotificationsPicture() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder is made here, so the listener is checked without a message or an image load;
        // "19" matches the channel the service's notification has.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "19")
                .setContentTitle("Brazil plays again").setSmallIcon(R.drawable.ic_notification);
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);

        // Calls Glide's RequestListener callback directly: the model is the URL, with no target,
        // no data source, and first resource set to true.
        new NotificationImageListener(builder, manager, NotificationTarget.NEWS)
                .onResourceReady(picture, "https://img/7.png", null, null, true);

        Notification notification = posted(NotificationTarget.NEWS);
        Bitmap shown = notification.extras.getParcelable(Notification.EXTRA_PICTURE);
        // The picture lands in EXTRA_PICTURE and is checked by its 40 by 20 size.
        assertEquals(40, shown.getWidth());
        assertEquals(20, shown.getHeight());
        assertEquals("Brazil plays again", notification.extras.getString(Notification.EXTRA_TITLE));
    }
}
