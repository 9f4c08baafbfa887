package com.example.sports.app.footballmap;

import com.quavalia.sports.app.footballmap.R;

/**
 * The view ids that the classes importing this holder look up: the app's R.id values.
 */
public final class ChartIds {
    private ChartIds() {
    }

    public static final int imageView_item_list_tag_image = R.id.imageView_item_list_tag_image;
    public static final int materialButton_tag_list_more_tags = R.id.materialButton_tag_list_more_tags;
    public static final int progressBar_splash = R.id.progressBar_splash;
    public static final int progressBar_tag_list = R.id.progressBar_tag_list;
    public static final int textView_tag_list_empty_filter = R.id.textView_tag_list_empty_filter;
    public static final int textView_tag_list_name = R.id.textView_tag_list_name;
}
