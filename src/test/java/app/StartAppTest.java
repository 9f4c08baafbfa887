/*
 * Drives the app from launch: the package's launch intent builds an activity, queued main-thread
 * work runs, and any activity that work started is built next, until one starts nothing. The
 * helpers are public static so that other tests can begin from the same real launch, and
 * printTexts dumps the visible texts into the test output.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.Set;

/**
 * Starts the app as a device would: the manifest's launcher activity after the Application, the
 * main looper run, each activity it starts launched in turn. Prints the texts of the last screen.
 */
public class StartAppTest extends AppTest {

    /** Launches the launcher activity and follows the activities it starts; returns the last. */
    public static Activity start() {
        return start(null);
    }

    /** The same, with extras on the launch intent, as a tapped notification's data comes. */
    public static Activity start(Bundle extras) {
        // getLaunchIntentForPackage resolves the manifest's launcher activity; the extras are
        // added to that intent the same way a notification's data reaches the launcher.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quavalia.sports.app.footballmap");
        if (extras != null) {
            intent.putExtras(extras);
        }
        Activity activity = null;
        // Example: the launch intent builds SplashActivity; idling lets it start MainActivity,
        // which is built next; MainActivity starts nothing, so the loop ends and returns it.
        // Earlier activities are left created, not destroyed.
        while (intent != null) {
            // setup() takes the activity through create, start and resume and makes it visible
            // before the looper is idled.
            activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            TestStore.idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The started intent needs an explicit component; a class that cannot be loaded fails
            // the test through AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void printTexts(View view) {
        // Walks depth first in child order; only shown TextViews with text print, and buttons
        // count because they extend TextView.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void startingTheAppEndsOnTheMainScreen() throws Exception {
        // Reset before start, so the returned set fills as the splash subscribes.
        Set<String> topics = TestMessaging.reset();
        Activity activity = start();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        assertEquals(MainActivity.class, activity.getClass());
        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavigationView_main);
        // 4 is the number of items in the main screen's bottom navigation.
        assertEquals(4, tabs.getMenu().size());
        // On the way, the splash screen subscribed to the device language's topic and stored it.
        assertEquals(Collections.singleton("all-en"), topics);
        assertEquals("all-en", activity.getSharedPreferences("footballmap", Context.MODE_PRIVATE)
                .getString("topic", null));
    }
}
