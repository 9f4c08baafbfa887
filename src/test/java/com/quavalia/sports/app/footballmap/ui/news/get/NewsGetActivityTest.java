/*
 * Exercises NewsGetActivity under Robolectric through each way in: a tap on the first row of the
 * main screen's news list, an Intent carrying a NotificationData under argNews, and an Intent
 * carrying anything else. Each test first puts a document in the news collection, then reads the
 * screen and follows its buttons and menu through the intents the activity starts. text stands for
 * a hidden view with null, so assertNull checks that a field is not shown. open sets the activity
 * up, then idles the store, which is what brings the stored document onto the screen.
 */
package com.quavalia.sports.app.footballmap.ui.news.get;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.message.add.MessageAddActivity;
import com.quavalia.sports.app.footballmap.ui.news.browser.NewsBrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.AppTest;
import app.StartAppTest;
import app.TestStore;
import app.data.Message;
import app.data.NotificationData;
import app.news.add.state.NewsAddResult;
import app.tag.model.meta.NotificationType;

public class NewsGetActivityTest extends AppTest {

    /**
     * Any visibility other than VISIBLE, whether GONE or INVISIBLE, gives null instead of the
     * text; the cast assumes the id names a TextView, so another view type throws
     * ClassCastException.
     */
    static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null;
    }

    static NewsGetActivity open(Intent intent) {
        // setup runs create, start, postCreate, resume and visible; the idle after it lets the
        // store's pending work finish, so the caller sees the loaded document rather than the
        // first frame.
        NewsGetActivity activity = Robolectric.buildActivity(NewsGetActivity.class, intent).setup().get();
        TestStore.idle();
        return activity;
    }

    static Intent notification(String documentId) {
        // After the document id come the collection, the image URL and the title in five
        // languages; the compose test reads the collection back from the message, and the
        // notification test expects "Title en" before the document loads.
        return new Intent(RuntimeEnvironment.getApplication(), NewsGetActivity.class).putExtra("argNews",
                new NotificationData(NotificationType.NEWS, documentId, "news", "https://img.example/n.png",
                        "Title en", "Titel de", "Título es", "Titre fr", "Título pt"));
    }

    @Test
    public void aRowOfTheListOpensTheNewsItsBrowserAndItsShare() {
        put("news", "n1", "title", "Cup returns", "language", "en", "published_at", "2020-05-01T10:00:00Z",
                "source_name", "BBC", "description", "Games resume", "url", "https://news.example/cup",
                "url_to_image", "https://img.example/cup.png");
        Activity main = StartAppTest.start();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView_main))
                .setSelectedItemId(R.id.menu_main_bottom_navigation_to_you);
        TestStore.idle();
        RecyclerView list = main.findViewById(R.id.recyclerView_news_list);
        // A RecyclerView makes no child views until it is measured and laid out, so without these
        // two calls getChildAt(0) is null; 1080 by 2000 pixels leaves room for the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(0).performClick();
        NewsGetActivity activity = open(shadowOf(main).getNextStartedActivity());

        // Stored values are reshaped on screen: source_name BBC shows as "by BBC", and the
        // description "Games resume" gains a trailing ellipsis.
        assertEquals("Cup returns", text(activity, R.id.textView_news_get_title));
        assertEquals("by BBC", text(activity, R.id.textView_news_get_source_name));
        assertEquals("Games resume…", text(activity, R.id.textView_news_get_description));
        assertTrue(activity.findViewById(R.id.imageView_news_get_image_content_url).isShown());
        assertTrue(activity.findViewById(R.id.imageView_news_get_image_thumbnail_content_url).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar_news_get).getVisibility());
        // Delete and message-add stay GONE on this screen; the third test still clicks them, since
        // performClick runs a view's click listener whatever its visibility.
        assertEquals(View.GONE, activity.findViewById(R.id.materialButton_news_get_delete).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.materialButton_news_get_message_add).getVisibility());
        // No ad is served, so the native ad slot stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.materialCardView_news_get_native_ad).getVisibility());

        activity.findViewById(R.id.materialButton_news_get_start_browser).performClick();
        Intent browserIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsBrowserActivity.class.getName(), browserIntent.getComponent().getClassName());
        NewsBrowserActivity browser = Robolectric.buildActivity(NewsBrowserActivity.class, browserIntent).setup().get();
        WebView webView = browser.findViewById(R.id.webView_news_browser);
        assertEquals("https://news.example/cup", shadowOf(webView).getLastLoadedUrl());
        View progress = browser.findViewById(R.id.progressBar_news_browser);
        // The progress bar follows onProgressChanged: at 99 it stays VISIBLE, and only at 100 is
        // it GONE.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 99);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.getVisibility());

        shadowOf(activity).clickMenuItem(R.id.menu_news_get_share);
        // Sharing goes through a chooser, so the ACTION_SEND intent sits in the chooser's
        // EXTRA_INTENT, where Intent.createChooser puts it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://news.example/cup", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aNotificationShowsItsTitleAtOnceAndANewsWithoutUrlHasNoLink() {
        put("news", "n2", "title", "Stored title", "language", "en");
        // Only create and start run here, so the screen is caught before postCreate, resume and
        // the store idle, while the document is still awaited.
        ActivityController<NewsGetActivity> controller =
                Robolectric.buildActivity(NewsGetActivity.class, notification("n2")).create().start();
        NewsGetActivity activity = controller.get();
        // Before the document arrives, the notification's title in the device's language shows.
        assertEquals("Title en", text(activity, R.id.textView_news_get_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar_news_get).getVisibility());
        controller.postCreate(null).resume().visible();
        TestStore.idle();
        assertEquals("Stored title", text(activity, R.id.textView_news_get_title));
        // The document holds only title and language, so the source, date and description views
        // are not VISIBLE and text gives null.
        assertNull(text(activity, R.id.textView_news_get_source_name));
        assertNull(text(activity, R.id.textView_news_get_published_at));
        assertNull(text(activity, R.id.textView_news_get_description));

        // Without a url, the browser button starts nothing and toasts instead, and the share item
        // starts nothing either.
        activity.findViewById(R.id.materialButton_news_get_start_browser).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No link available", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).clickMenuItem(R.id.menu_news_get_share);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Anything other than a News or a notification is reported.
        Intent other = new Intent(RuntimeEnvironment.getApplication(), NewsGetActivity.class)
                .putExtra("argNews", new Bundle());
        // A Bundle is Parcelable but neither a news nor a NotificationData, so only a toast
        // follows; the returned activity is not needed.
        open(other);
        assertEquals("Is not a news", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHiddenButtonsComposeAMessageAndDeleteTheNews() {
        put("news", "n3", "title", "Cup returns", "language", "pt", "source_name", "BBC");
        NewsGetActivity activity = open(notification("n3"));

        // The news' language, pt, is the key under which its title goes into the message body; the
        // message data points back at the news by document id and collection.
        activity.findViewById(R.id.materialButton_news_get_message_add).performClick();
        Intent compose = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageAddActivity.class.getName(), compose.getComponent().getClassName());
        Message message = compose.getParcelableExtra("argMessage");
        assertEquals("n3", message.data.documentId);
        assertEquals("news", message.data.collection);
        assertEquals("Cup returns", message.body.get("pt"));

        // A failed delete shows its message and keeps the screen.
        NewsGetActivity.getViewModelOf(activity).newsDataMutable.setValue(new NewsAddResult.Failure(new Exception("Offline")));
        assertEquals("Offline", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A real delete then runs: after an idle the document is gone, the activity is finishing,
        // and the delete button is left enabled.
        activity.findViewById(R.id.materialButton_news_get_delete).performClick();
        TestStore.idle();
        assertFalse(store.collection("news").document("n3").get().getResult().exists());
        assertTrue(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.materialButton_news_get_delete).isEnabled());
    }
}
