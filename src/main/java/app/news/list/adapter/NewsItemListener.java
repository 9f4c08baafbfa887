package app.news.list.adapter;

import app.data.News;

/**
 * This listener interface is used to notify classes on a new [News] selected.
 */
public interface NewsItemListener {

    /**
     * Called when a news item is selected.
     */
    void onNewsClick(News news);

    /**
     * Takes no argument, unlike onNewsClick. NewsItemClickListener only calls onNewsClick.
     */
    void onRetry();
}
