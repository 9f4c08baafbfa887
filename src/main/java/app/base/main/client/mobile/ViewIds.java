package app.base.main.client.mobile;

import com.quavalia.sports.app.footballmap.R;

/**
 * The view ids that the classes importing this holder look up: the app's R.id values.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int progressBar_country_list = R.id.progressBar_country_list;
    public static final int textView_country_list_empty = R.id.textView_country_list_empty;
}
