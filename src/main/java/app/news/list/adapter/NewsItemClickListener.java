/*
 * Forwards a click on a news row to its view holder's listener, passing the News item captured
 * when this click listener was made.
 */
package app.news.list.adapter;

import android.view.View;

import app.data.News;

public final class NewsItemClickListener implements View.OnClickListener {
    public final NewsViewHolder viewHolder;
    public final News news;

    @Override
    public final void onClick(View view) {
        this.viewHolder.listener.onNewsClick(this.news);
    }

    public NewsItemClickListener(NewsViewHolder newsCardViewHolder, News news) {
        this.viewHolder = newsCardViewHolder;
        this.news = news;
    }
}
