/*
 * Holds one tag row's view together with the selection listener taken from that view's Context.
 */
package ui.tag.list.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The hosting Context must implement TagSelectionListener, or building the holder throws
     * ClassCastException.
     */
    @JvmField
    val listener = view.context as TagSelectionListener
}
