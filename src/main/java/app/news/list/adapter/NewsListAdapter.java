/*
 * Shows a list of News items in a RecyclerView, one inflated row per item, backed by the in-place
 * list newsItems. onCreateViewHolder only inflates the row layout. onBindViewHolder fills it and
 * attaches a click listener that reports the bound item through the holder's listener. Each text
 * or image view is hidden whenever its source value is missing. submitNews is the only writer of
 * newsItems: it computes a diff against the current contents, swaps the contents, and then
 * dispatches the changes so the RecyclerView animates only what moved or changed.
 */
package app.news.list.adapter;

import kotlin.collections.CollectionsKt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.News;
import app.data.NewsProvider;
import app.date.picker.ItemDiffCallback;

import com.quavalia.sports.app.footballmap.R;

import androidx.recyclerview.widget.DiffUtil;
import app.util.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The news list adapter. The adapter uses [DiffUtil] to calculate the smallest number of
 * changes needed to update the adapter set.
 */
public final class NewsListAdapter extends RecyclerView.Adapter {
    /**
     * Single backing store read by getItemCount and onBindViewHolder. It is final, so submitNews
     * must mutate it rather than replace it; the diff callback relies on holding this same object.
     */
    public final List<News> newsItems = new ArrayList<>();

    public NewsListAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent throws before any inflation happens.
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the row's layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_news, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026list_news, parent, false)");
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates NewsViewHolder instances.
        NewsViewHolder viewHolder = ((NewsViewHolder) holder);
        if (viewHolder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        // position must lie within newsItems; a null element stored in the list makes the bind
        // throw.
        News news = newsItems.get(position);
        if (news == null) {
            Intrinsics.checkNotNullParameter(news, "news");
            throw null;
        }
        // A new listener is set on every bind so a recycled row reports the item it currently
        // shows, not one it showed earlier.
        viewHolder.itemView.setOnClickListener(new NewsItemClickListener(viewHolder, news));

        View itemView = viewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ImageView imageView_news_image =
                (ImageView) itemView.findViewById(R.id.imageView_item_list_news_image_content_url);
        Intrinsics.checkExpressionValueIsNotNull(
                imageView_news_image,
                "itemView.imageView_item_\u2026st_news_image_content_url");
        String thumbnailUrl = news.imageThumbnailContentUrl;
        // A null thumbnail URL collapses the image.
        imageView_news_image.setVisibility((thumbnailUrl != null) ? View.VISIBLE : View.GONE);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ImageView imageView_news_image2 =
                (ImageView) itemView.findViewById(R.id.imageView_item_list_news_image_content_url);
        Intrinsics.checkExpressionValueIsNotNull(
                imageView_news_image2,
                "itemView.imageView_item_\u2026st_news_image_content_url");
        // The loader receives the same URL whether or not the image was just hidden.
        ExtensionsKt.loadImage(imageView_news_image2, news.imageThumbnailContentUrl, null, null);
        Collection<NewsProvider> collection = news.providers;
        // The provider line is hidden for a null or empty provider list; otherwise only the first
        // provider is shown, e.g. providers [A, B] displays A's name.
        if (collection == null || collection.isEmpty()) {
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView textView_provider =
                    (TextView) itemView.findViewById(R.id.textView_item_list_news_provider_name);
            Intrinsics.checkExpressionValueIsNotNull(
                    textView_provider,
                    "itemView.textView_item_list_news_provider_name");
            textView_provider.setVisibility(View.GONE);
        } else {
            List<NewsProvider> list = news.providers;
            NewsProvider firstProvider;
            if (list != null) {
                firstProvider = CollectionsKt.firstOrNull(list);
            } else {
                firstProvider = null;
            }
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView textView_provider =
                    (TextView) itemView.findViewById(R.id.textView_item_list_news_provider_name);
            Intrinsics.checkExpressionValueIsNotNull(
                    textView_provider,
                    "itemView.textView_item_list_news_provider_name");
            // A list whose first entry is null also hides the view, because firstOrNull then
            // returns null.
            textView_provider.setVisibility(firstProvider != null ? View.VISIBLE : View.GONE);
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView textView_provider2 =
                    (TextView) itemView.findViewById(R.id.textView_item_list_news_provider_name);
            Intrinsics.checkExpressionValueIsNotNull(
                    textView_provider2,
                    "itemView.textView_item_list_news_provider_name");
            // The text is set even when visible; a null providerName leaves the view visible with
            // empty text.
            textView_provider2.setText(firstProvider != null ? firstProvider.providerName : null);
        }
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView textView_news_name =
                (TextView) itemView.findViewById(R.id.textView_item_list_news_name);
        Intrinsics.checkExpressionValueIsNotNull(
                textView_news_name,
                "itemView.textView_item_list_news_name");
        String name = news.name;
        // An empty name counts as missing: "" hides the view and "Goal" shows it. The text is set
        // either way.
        textView_news_name.setVisibility((name != null && name.length() > 0) ? View.VISIBLE : View.GONE);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView textView_news_name2 =
                (TextView) itemView.findViewById(R.id.textView_item_list_news_name);
        Intrinsics.checkExpressionValueIsNotNull(
                textView_news_name2,
                "itemView.textView_item_list_news_name");
        textView_news_name2.setText(news.name);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView textView_news_date =
                (TextView) itemView.findViewById(R.id.textView_item_list_news_date_published);
        Intrinsics.checkExpressionValueIsNotNull(
                textView_news_date,
                "itemView.textView_item_list_news_date_published");
        String date = news.datePublished;
        // Visibility depends on the raw datePublished string, not on the formatted result set
        // below.
        textView_news_date.setVisibility(
                (date != null && date.length() > 0) ? View.VISIBLE : View.GONE);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView textView_news_date2 =
                (TextView) itemView.findViewById(R.id.textView_item_list_news_date_published);
        Intrinsics.checkExpressionValueIsNotNull(
                textView_news_date2,
                "itemView.textView_item_list_news_date_published");
        // Formatting is applied only to a non-null date; a null date sets null text on a view
        // already hidden above.
        String formattedDate = news.datePublished;
        if (formattedDate != null) {
            formattedDate = ExtensionsKt.formatDate(formattedDate);
        } else {
            formattedDate = null;
        }
        textView_news_date2.setText(formattedDate);
    }

    @Override
    public int getItemCount() {
        return newsItems.size();
    }

    /**
     * Submit the new news collection.
     */
    public final void submitNews(List<News> newNewsList) {
        // A null list throws before the diff, leaving the current contents untouched.
        if (newNewsList == null) {
            Intrinsics.checkNotNullParameter(newNewsList, "newNewsList");
            throw null;
        }
        // The diff must run before the clear, because the callback holds newsItems itself.
        // Clearing first would make it compare the new list with itself and dispatch no changes.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(newsItems, newNewsList));
        Intrinsics.checkExpressionValueIsNotNull(diffResult, "DiffUtil.calculateDiff(diffCallback)");
        // addAll copies the element references, so later changes to the caller's list do not reach
        // the adapter.
        newsItems.clear();
        newsItems.addAll(newNewsList);
        // Dispatching after the swap keeps getItemCount consistent with the insert and remove
        // notifications the RecyclerView receives.
        diffResult.dispatchUpdatesTo(this);
    }
}
