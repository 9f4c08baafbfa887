/*
 * Turns the stored news item into a prefilled Message and opens MessageAddActivity with it under
 * the argMessage extra. The author name comes from the first provider, or from the news name when
 * there is none. Both maps are keyed by the news language, and the body is the news name, then the
 * image URL, then an empty string.
 */
package app.news.ad.binder;

import kotlin.collections.CollectionsKt;
import com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity;

import app.data.Message;
import app.data.News;
import app.data.NewsProvider;
import app.data.NotificationData;
import app.tag.model.meta.NotificationType;
import org.jetbrains.anko.internals.AnkoInternals;


import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class NewsShareClickListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(@org.jetbrains.annotations.Nullable android.view.View v) {
        // The author shown is the first provider's name, falling back to the news author
        HashMap<String, String> authors = new LinkedHashMap<>();
        List<NewsProvider> providers = news.providers;
        NewsProvider provider;
        String authorName;
        // The fallback applies when the list is null or empty or its first provider has no name;
        // String.valueOf turns a null news name into the text "null".
        if (providers == null || (provider = CollectionsKt.firstOrNull(providers)) == null || (authorName = provider.providerName) == null) {
            authorName = String.valueOf(news.name);
        }
        authors.put(news.language, authorName);
        HashMap<String, String> rawAuthors = new LinkedHashMap<>();
        rawAuthors.put(news.language, String.valueOf(news.name));
        String text = news.name;
        if (text == null) {
            text = news.imageContentUrl;
        }
        String body = text == null ? "" : text;
        // One author name fills the last five arguments of the notification data, and the news uid
        // is passed next to the NEWS type.
        NotificationData notificationData = new NotificationData(NotificationType.NEWS, news.uid, "news", body, authorName, authorName, authorName, authorName, authorName);
        // The language list holds only the news language, the same single key used in both maps.
        Message message = new Message(authors, rawAuthors, notificationData, CollectionsKt.listOf(news.language), body, "all", true);
        AnkoInternals.internalStartActivity(activity, com.quavalia.sports.app.footballmap.ui.message.add.MessageAddActivity.class, new kotlin.Pair[]{kotlin.TuplesKt.to("argMessage", message)});
    }

    @org.jetbrains.annotations.NotNull()
    public final com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity activity;
    @org.jetbrains.annotations.NotNull()
    public final app.data.News news;

    public NewsShareClickListener(@org.jetbrains.annotations.NotNull()
    NewsGetActivity activity, @org.jetbrains.annotations.NotNull()
    News news) {
        super();
        this.activity = activity;
        this.news = news;
    }
}
