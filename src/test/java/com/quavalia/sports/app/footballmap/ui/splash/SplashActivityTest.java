/*
 * Launches the app and checks two outcomes: the messaging topic kept under "topic" in the
 * footballmap preferences, and the activity the launch ends on. TestMessaging.reset returns a set
 * that later subscribes and unsubscribes change, so it shows the subscriptions after the launch.
 * The topic tests arrange a stored topic, earlier subscriptions and a device locale, then compare
 * both records. The payload tests feed notification data to StartAppTest.start and check the
 * screen and extra it reaches.
 */
package com.quavalia.sports.app.footballmap.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.MainActivity;
import com.quavalia.sports.app.footballmap.ui.country.get.CountryGetActivity;
import com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.Set;

import app.AppTest;
import app.StartAppTest;
import app.TestMessaging;
import app.TestStore;
import app.data.NotificationData;
import app.tag.model.meta.NotificationType;

/** The launch: the language topic, then the screen a notification's data names, or the main one. */
public class SplashActivityTest extends AppTest {

    static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("footballmap", Context.MODE_PRIVATE);
    }

    static NotificationData data(NotificationType type, String collection) {
        return new NotificationData(type, "7", collection, "https://img/7.png", "Brazil plays again",
                "Brasilien spielt wieder", "Brasil vuelve a jugar", "Le Brésil rejoue", "O Brasil volta a jogar");
    }

    @Test
    @Config(qualifiers = "de")
    public void aTopicOfAnotherLanguageIsReplacedByTheDevicesOne() throws Exception {
        // With the device in German through the de qualifier, and all-en both subscribed and
        // stored, the launch drops all-en, subscribes all-de and stores it.
        Set<String> topics = TestMessaging.reset();
        FirebaseMessaging.getInstance().subscribeToTopic("all-en");
        preferences().edit().putString("topic", "all-en").commit();

        Activity activity = StartAppTest.start();

        assertEquals(MainActivity.class, activity.getClass());
        assertEquals(Collections.singleton("all-de"), topics);
        assertEquals("all-de", preferences().getString("topic", null));
    }

    @Test
    public void theStoredTopicLeavesTheSubscriptionsAloneAndTheSplashWaitsAMoment() throws Exception {
        Set<String> topics = TestMessaging.reset();
        FirebaseMessaging.getInstance().subscribeToTopic("all-fr");
        // Robolectric's default locale is English, so the stored all-en already matches the device
        // and nothing changes: all-fr stays the only subscription, so the check goes by the stored
        // value, not by the subscriptions.
        preferences().edit().putString("topic", "all-en").commit();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quavalia.sports.app.footballmap");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        TestStore.idle();
        // After the store idles, the splash is still up, with its progress bar showing and nothing
        // started.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progressBar_splash).getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing the main looper's clock by 200 ms runs the delayed step, so the splash waits
        // at most that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, splash.findViewById(R.id.progressBar_splash).getVisibility());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Collections.singleton("all-fr"), topics);
    }

    @Test
    public void aTopicChangeTheLibraryRefusesStillOpensTheMainScreen() throws Exception {
        Set<String> topics = TestMessaging.reset();
        // The stored "all en" differs from the device's all-en, so a change is tried; the test
        // expects it refused, after which nothing is subscribed and the stored value stays, yet
        // the launch still reaches MainActivity.
        preferences().edit().putString("topic", "all en").commit();

        Activity activity = StartAppTest.start();

        assertEquals(MainActivity.class, activity.getClass());
        assertEquals(Collections.emptySet(), topics);
        assertEquals("all en", preferences().getString("topic", null));
    }

    @Test
    public void aNotificationsDataOpensItsScreenWithIt() {
        put("news", "7", "title", "Brazil plays again", "language", "en", "url", "https://news/7");
        put("countries", "7", "id", 7L, "name", "Brazil", "official_status", "Playing",
                "additional_information", "Back on June 14");

        // The payload's type picks the screen and its extra key: NEWS opens NewsGetActivity with
        // argNews, and COUNTRY_UPDATE opens CountryGetActivity with argCountryData.
        Activity news = StartAppTest.start(payload("NEWS", "news"));
        assertEquals(NewsGetActivity.class, news.getClass());
        assertEquals(data(NotificationType.NEWS, "news"), news.getIntent().getParcelableExtra("argNews"));

        preferences().edit().clear().commit(); // a first start again, which does not wait
        Activity country = StartAppTest.start(payload("COUNTRY_UPDATE", "countries"));
        assertEquals(CountryGetActivity.class, country.getClass());
        assertEquals(data(NotificationType.COUNTRY_UPDATE, "countries"),
                country.getIntent().getParcelableExtra("argCountryData"));
    }

    @Test
    public void dataThatLacksAKeyOrNamesNoScreenOpensTheMainScreen() {
        Bundle lacksATitle = payload("NEWS", "news");
        // A payload missing just title_pt is not taken as notification data, and the launch falls
        // back to MainActivity.
        lacksATitle.remove("title_pt");
        assertEquals(MainActivity.class, StartAppTest.start(lacksATitle).getClass());

        preferences().edit().clear().commit(); // a first start again, which does not wait
        // A type such as MATCH names no screen, so it falls back likewise.
        assertEquals(MainActivity.class, StartAppTest.start(payload("MATCH", "matches")).getClass());
    }
}
