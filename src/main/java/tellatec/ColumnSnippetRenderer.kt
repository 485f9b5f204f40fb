/*
 * Does the same column-aware binding as ColumnSnippetDelegate, but for WindowAwareViewHolder.
 * After super.bindItem, the item goes to the holder, and CardVisibility items with visibleCards
 * are resized.
 */
package tellatec

import com.elnenor.uikit.utils.computeWidth
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.setWidthAndMarginsDefaults
import ui.callbacks.CardVisibility

abstract class ColumnSnippetRenderer<DATA : UniversalRvData>(
    clazz: Class<out DATA>,
    val columns: Int = 1
) : BaseHorizontalRenderer<DATA, WindowAwareViewHolder<DATA>>(clazz) {

    override fun bindItem(item: DATA, holder: WindowAwareViewHolder<DATA>?) {
        super.bindItem(item, holder)
        holder?.setData(item)
        if (item is CardVisibility && item.visibleCards != null) {
            val visibleCards = item.visibleCards!!
            val width = holder?.itemView?.context?.let {
                it.computeWidth(columns, visibleCards)
            }
            // This resizes only on a mismatch. A null context gives a null width, which differs
            // from any real width and so also triggers the resize.
            if (width != holder?.itemView?.width && holder != null) {
                holder.itemView.setWidthAndMarginsDefaults(visibleCards, columns)
            }
        }
    }
}
