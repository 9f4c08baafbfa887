package app;

import com.quavalia.sports.app.footballmap.R;

/**
 * The view ids that the classes importing this holder look up: the app's R.id values.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int imageView_news_get_image_thumbnail_content_url = R.id.imageView_news_get_image_thumbnail_content_url;
    public static final int include_country_maps_list_item_country = R.id.include_country_maps_list_item_country;
    public static final int materialButton_news_get_delete = R.id.materialButton_news_get_delete;
    public static final int progressBar_news_get = R.id.progressBar_news_get;
    public static final int textView_news_get_description = R.id.textView_news_get_description;
    public static final int textView_news_get_published_at = R.id.textView_news_get_published_at;
    public static final int textView_news_get_source_name = R.id.textView_news_get_source_name;
}
