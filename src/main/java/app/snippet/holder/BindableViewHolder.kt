/*
 * Holder over a ViewGroup whose subclasses must implement bind with an optional tab id, bindItem
 * and clear.
 */
package app.snippet.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BindableViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: Any?, tabId: String?)

    abstract fun bindItem(item: Any?)

    abstract fun clear()
}
