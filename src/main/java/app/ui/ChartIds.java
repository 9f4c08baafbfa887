package app.ui;

import com.quavalia.sports.app.footballmap.R;

/**
 * The view ids that the classes importing this holder look up: the app's R.id values.
 */
public final class ChartIds {
    private ChartIds() {
    }

    public static final int drawer_layout = R.id.drawer_layout;
    public static final int imageView_native_ad_icon = R.id.imageView_native_ad_icon;
    public static final int mediaView_native_ad_content = R.id.mediaView_native_ad_content;
    public static final int ratingBar_native_ad_stars = R.id.ratingBar_native_ad_stars;
    public static final int textView_native_ad_body = R.id.textView_native_ad_body;
    public static final int textView_native_ad_call_to_action = R.id.textView_native_ad_call_to_action;
    public static final int textView_native_ad_headline = R.id.textView_native_ad_headline;
    public static final int unifiedNativeAdView_native_ad = R.id.unifiedNativeAdView_native_ad;
}
