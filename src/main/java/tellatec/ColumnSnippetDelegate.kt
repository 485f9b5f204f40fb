/*
 * Base delegate for snippets laid out in columns. On each bind it forwards the item to the holder.
 * For CardVisibility items with visibleCards set, it resizes the item view.
 */
package tellatec

import com.elnenor.uikit.utils.computeWidth
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.setWidthAndMarginsDefaults
import ui.callbacks.CardVisibility

abstract class ColumnSnippetDelegate<DATA : UniversalRvData>(
    clazz: Class<out DATA>,
    val columns: Int = 1
) : BaseHorizontalRenderer<DATA, DataViewHolder<DATA>>(clazz) {

    override fun bindItem(item: DATA, holder: DataViewHolder<DATA>?) {
        super.bindItem(item, holder)
        holder?.setData(item)
        if (item is CardVisibility && item.visibleCards != null) {
            val visibleCards = item.visibleCards!!
            val width = holder?.itemView?.context?.let {
                it.computeWidth(columns, visibleCards)
            }
            // The width and margins are applied only when the computed width differs from the
            // current view width. This avoids re-laying out an already-sized card each time it is
            // bound.
            if (width != holder?.itemView?.width && holder != null) {
                holder.itemView.setWidthAndMarginsDefaults(visibleCards, columns)
            }
        }
    }
}
