/*
 * Tests the push message form opened from a news detail. open() stores news n1 in Portuguese and
 * starts the detail with a News extra whose only real values are the id and the language. It then
 * starts the form from the intent the detail's message button records. The form prefills its texts
 * from the stored news. A save writes a document to messages under the news id, with title and
 * body keyed by the news language and a data map that points back at the news.
 */
package com.quavalia.sports.app.footballmap.ui.message.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.AppTest;
import app.TestStore;
import app.data.News;
import app.message.add.model.MessageAddEvent;

import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

public class MessageAddActivityTest extends AppTest {

    private MessageAddActivity activity;

    /** Opens the screen as the news detail's message button does, for a stored Portuguese news. */
    private void open() {
        put("news", "n1", "language", "pt", "title", "Campeonato volta", "source_name", "Globo",
                "url", "http://news/n1", "url_to_image", "http://img/n1.png");
        // Apart from n1 and pt, every field of this News is null or empty. The prefilled texts
        // checked below therefore come from the stored document, not from the extra.
        News news = new News("n1", "pt", null, null, null, null, null, null, null, null, "", null, null, "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsGetActivity.class)
                .putExtra("argNews", news);
        NewsGetActivity newsScreen = Robolectric.buildActivity(NewsGetActivity.class, intent).setup().get();
        TestStore.idle();
        newsScreen.findViewById(R.id.materialButton_news_get_message_add).performClick();
        // getNextStartedActivity consumes the intent the button recorded, so the form starts with
        // the detail's extras.
        Intent next = shadowOf(newsScreen).getNextStartedActivity();
        activity = Robolectric.buildActivity(MessageAddActivity.class, next).setup().get();
        TestStore.idle();
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    /**
     * The message id is the news id n1, so each test reads back the single message it saved.
     */
    private Map<String, Object> stored() {
        return store.collection("messages").document("n1").get().getResult().getData();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theEditedMessageIsSavedUnderItsLanguageWithItsData() {
        open();
        // The title defaults to the stored source name and the body to the stored news title.
        assertEquals("Globo", view(R.id.textInputEditText_message_add_title).getText().toString());
        assertEquals("Campeonato volta", view(R.id.textInputEditText_message_add_body).getText().toString());

        view(R.id.textInputEditText_message_add_title).setText("Brasileirão");
        view(R.id.textInputEditText_message_add_body).setText("A bola volta a rolar");
        view(R.id.materialButton_message_add_save).performClick();
        TestStore.idle();

        Map<String, Object> message = stored();
        // Title, body and languages are all keyed by the news language pt, and the topic is all.
        assertEquals(Collections.singletonMap("pt", "Brasileirão"), message.get("title"));
        assertEquals(Collections.singletonMap("pt", "A bola volta a rolar"), message.get("body"));
        assertEquals(Collections.singletonList("pt"), message.get("languages"));
        assertEquals("all", message.get("topic"));
        // The data map records what to open. title_pt still holds the source name even though the
        // edited title was saved.
        Map<String, Object> data = (Map<String, Object>) message.get("data");
        assertEquals("NEWS", data.get("type"));
        assertEquals("n1", data.get("document_id"));
        assertEquals("news", data.get("collection"));
        assertEquals("Globo", data.get("title_pt"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankTextsFallBackToTheDefaultTitleAndBody() {
        open();
        // A title made only of spaces counts as blank, like the empty body, and both fall back to
        // string resources.
        view(R.id.textInputEditText_message_add_title).setText("   ");
        view(R.id.textInputEditText_message_add_body).setText("");
        view(R.id.materialButton_message_add_save).performClick();
        TestStore.idle();

        Map<String, Object> message = stored();
        assertEquals(Collections.singletonMap("pt", activity.getString(R.string.news)), message.get("title"));
        assertEquals(Collections.singletonMap("pt", activity.getString(R.string.tap_for_more_information)),
                message.get("body"));
    }

    @Test
    public void aFailedSendShowsItsMessageAndStaysOpen() {
        open();
        // Setting a Failure on the view model's LiveData stands in for a failed send. Its message
        // is shown in a toast, an exception without a message shows the error string, and the form
        // stays open either way.
        MessageAddActivity.getViewModelOf(activity).mutableEvents
                .setValue(new MessageAddEvent.Failure(new Exception("Quota exceeded")));
        assertEquals("Quota exceeded", ShadowToast.getTextOfLatestToast());
        MessageAddActivity.getViewModelOf(activity).mutableEvents
                .setValue(new MessageAddEvent.Failure(new Exception()));
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
