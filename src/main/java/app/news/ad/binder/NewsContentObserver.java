/*
 * Renders a NewsState onto the news detail screen of the activity it holds. A Data state fills the
 * whole screen: it binds the buttons to the loaded news, stores its URL for sharing, and loads the
 * thumbnail. It then updates the title and main image and shows or hides the source, publish date
 * and description depending on whether each value is present. An Essential state only updates
 * title and main image, and an Error state passes its message to the activity's error display.
 * Views are looked up again through findCachedViewById each time they are used.
 */
package app.news.ad.binder;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.Observer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity;

import app.data.News;
import app.data.NewsProvider;
import app.news.delete.NewsState;

import app.util.ExtensionsKt;

import java.util.Collection;
import java.util.List;

public final class NewsContentObserver<T> implements Observer<T> {

    @java.lang.Override()
    public void onChanged(java.lang.Object o) {
        NewsState state = (NewsState) o;
        if (state instanceof NewsState.Data) {
            NewsState.Data loaded = (NewsState.Data) state;
            // Buttons are bound before any field is rendered, with the same News instance that the
            // rest of this branch reads.
            activity.bindButtons(loaded.value);
            News news = loaded.value;
            activity.setShareUrl(news.url);
            String imageUrl = news.imageThumbnailContentUrl;
            View thumbnailView = (ImageView) activity.findCachedViewById(R.id.imageView_news_get_image_thumbnail_content_url);
            // The thumbnail is VISIBLE only with an image URL and GONE otherwise. The
            // image load below is still called with a null URL.
            thumbnailView.setVisibility(imageUrl != null ? View.VISIBLE : View.GONE);
            ImageView thumbnail = (ImageView) activity.findCachedViewById(R.id.imageView_news_get_image_thumbnail_content_url);
            ExtensionsKt.loadImage(thumbnail, imageUrl, null, null);
            activity.updateContent(news.name, news.imageContentUrl);
            Collection<NewsProvider> providers = news.providers;
            TextView sourceNameView;
            String sourceName;
            // A null or empty provider list hides the source view, yet the unknown-author string
            // is still set on it.
            if (providers == null || providers.isEmpty()) {
                View hiddenSourceView = (TextView) activity.findCachedViewById(R.id.textView_news_get_source_name);
                hiddenSourceView.setVisibility(View.GONE);
                sourceNameView = (TextView) activity.findCachedViewById(R.id.textView_news_get_source_name);
                sourceName = activity.getString(R.string.unknown_author);
            } else {
                View shownSourceView = (TextView) activity.findCachedViewById(R.id.textView_news_get_source_name);
                shownSourceView.setVisibility(View.VISIBLE);
                sourceNameView = (TextView) activity.findCachedViewById(R.id.textView_news_get_source_name);
                Object[] args = new Object[1];
                List<NewsProvider> providerList = news.providers;
                NewsProvider firstProvider;
                String providerName;
                // Only the first provider is named: for providers [A, B], the text is the
                // by_placeholder string formatted with A's providerName.
                if (providerList != null && (firstProvider = CollectionsKt.firstOrNull(providerList)) != null) {
                    providerName = firstProvider.providerName;
                } else {
                    providerName = null;
                }
                args[0] = providerName;
                sourceName = activity.getString(R.string.by_placeholder, args);
            }
            sourceNameView.setText(sourceName);
            View publishedAtView = (TextView) activity.findCachedViewById(R.id.textView_news_get_published_at);
            String publishedAt = news.datePublished;
            // An empty string counts as missing for visibility, so the date row shows only for a
            // non-empty value, while formatDate still runs on any non-null value, the empty one
            // included.
            publishedAtView.setVisibility(publishedAt != null && publishedAt.length() != 0 ? View.VISIBLE : View.GONE);
            TextView publishedAtText = (TextView) activity.findCachedViewById(R.id.textView_news_get_published_at);
            String publishedAtRaw = news.datePublished;
            publishedAtText.setText(publishedAtRaw != null ? ExtensionsKt.formatDate(publishedAtRaw) : null);
            String description = news.description;
            // Null and empty descriptions both hide the view and leave its previous text
            // untouched; a present one is wrapped by the placeholder_ellipsize string rather than
            // set directly.
            if (description == null || description.length() == 0) {
                View hiddenDescriptionView = (TextView) activity.findCachedViewById(R.id.textView_news_get_description);
                hiddenDescriptionView.setVisibility(View.GONE);
            } else {
                View shownDescriptionView = (TextView) activity.findCachedViewById(R.id.textView_news_get_description);
                shownDescriptionView.setVisibility(View.VISIBLE);
                TextView descriptionView = (TextView) activity.findCachedViewById(R.id.textView_news_get_description);
                descriptionView.setText(activity.getString(R.string.placeholder_ellipsize, news.description));
            }
        } else if (state instanceof NewsState.Essential) {
            // What the argument carries shows at once, until the document fills the rest.
            NewsState.Essential essential = (NewsState.Essential) state;
            activity.updateContent(essential.name, essential.imageContentUrl);
        } else if (state instanceof NewsState.Error) {
            NewsState.Error error = (NewsState.Error) state;
            // showError gets the generic error title and the exception's localized message, which
            // Throwable allows to be null.
            NewsGetActivity.showError(activity, activity.getString(R.string.error), error.exception.getLocalizedMessage());
        }
    }

    @org.jetbrains.annotations.NotNull()
    public final com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity activity;

    /**
     * Holds the activity whose views and strings every branch reads; the observer keeps no other
     * state.
     */
    public NewsContentObserver(@org.jetbrains.annotations.NotNull()
    NewsGetActivity activity) {
        super();
        this.activity = activity;
    }
}
