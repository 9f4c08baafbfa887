package app;

import com.quavalia.sports.app.footballmap.R;

/**
 * The view ids that the classes importing this holder look up: the app's R.id values.
 */
public final class ChartIds {
    private ChartIds() {
    }

    public static final int checkBox_country_set_is_notification_enabled = R.id.checkBox_country_set_is_notification_enabled;
    public static final int materialButton_news_list_add_news = R.id.materialButton_news_list_add_news;
    public static final int progressBar_news_list = R.id.progressBar_news_list;
    public static final int recyclerView_news_list = R.id.recyclerView_news_list;
    public static final int textInputEditText_country_set_additional_information = R.id.textInputEditText_country_set_additional_information;
    public static final int textInputEditText_country_set_expected_start_date = R.id.textInputEditText_country_set_expected_start_date;
    public static final int textInputEditText_country_set_status = R.id.textInputEditText_country_set_status;
    public static final int textView_news_list_empty = R.id.textView_news_list_empty;
}
