/*
 * Wraps a news row view and exposes its context as the listener.
 */
package app.news.list.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.news.list.adapter.NewsItemListener as NewsListInteractionListener

class NewsViewHolder(
    view: View
) : RecyclerView.ViewHolder(
    view
) {

    /**
     * The cast throws ClassCastException when the context does not implement the listener.
     */
    @JvmField
    val listener = view.context as NewsListInteractionListener

}
