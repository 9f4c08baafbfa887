/*
 * When the view is clicked, opens the stored news item's URL in a browser through the activity's
 * openBrowser helper; the clicked view itself is not used.
 */
package app.news.ad.binder;

import com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity;

import app.data.News;

public final class NewsOpenClickListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(@org.jetbrains.annotations.Nullable android.view.View v) {
        // The URL is read from the News at click time, so the listener keeps no state besides the
        // activity and the item.
        com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity.openBrowser(activity, news.url);
    }

    @org.jetbrains.annotations.NotNull()
    public final com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity activity;
    @org.jetbrains.annotations.NotNull()
    public final app.data.News news;

    public NewsOpenClickListener(@org.jetbrains.annotations.NotNull()
    NewsGetActivity activity, @org.jetbrains.annotations.NotNull()
    News news) {
        super();
        this.activity = activity;
        this.news = news;
    }
}
