/*
 * Supplies DraviNexItemView rows for ZMultiScrollViewRvData items. createViewHolder builds each
 * view at full width and wires in the shared click listener. bindItem then resizes the bound row
 * so that its height is the screen width divided by the item's sectionCount.
 */
package draviNex

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.elnenor.uikit.organisms.snippets.imagetext.draviNexTypes.DraviNexItemView
import com.elnenor.uikit.organisms.snippets.imagetext.draviNexTypes.ZMultiScrollViewRvData
import com.elnenor.uikit.utils.getScreenWidth
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class DraviNexDelegate(
    private val interaction: DraviNexItemView.OnItemClickListener
) : ColumnSnippetDelegate<ZMultiScrollViewRvData>(ZMultiScrollViewRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZMultiScrollViewRvData> {
        val snippetLayout = DraviNexItemView(parent.context)
        // The WRAP_CONTENT height here is only a starting value, because bindItem replaces these
        // params on every bind.
        snippetLayout.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT,WRAP_CONTENT)
        snippetLayout.interaction = interaction
        return DataViewHolder(snippetLayout, snippetLayout)
    }

    override fun bindItem(item: ZMultiScrollViewRvData, holder: DataViewHolder<ZMultiScrollViewRvData>?) {
        super.bindItem(item, holder)
        holder?.itemView?.apply {
            // Each row takes an equal share of the screen width as its height
            val width = holder.itemView?.context?.getScreenWidth()?.div(item.sectionCount) ?: WRAP_CONTENT
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT,width)
        }
    }

    companion object

}
