/*
 * Selection goes through the SelectionListener. Items read the selected id and the colors through
 * this holder, which asks the listener. A click first reports the item and the tab id to the
 * listener, then sends a selection payload to every row.
 */
package lanroMex

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.lanromex.type2.LanroMexSnippetType2ColorConfigurationData
import com.elnenor.uikit.organisms.snippets.lanromex.type2.LanroMexSnippetType2ItemData
import com.elnenor.uikit.organisms.snippets.lanromex.type2.LanroMexSnippetType2TabData
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import tellatec.BaseHorizontalRenderer

/**
 * One tab page of a LanroMex plan widget: its items in a row of [columns] cells. A tapped item
 * becomes the tab's selection and every row is told, so the old and the new selection redraw.
 */
class SectionViewHolder(
    itemView: View,
    private val listener: SelectionListener?,
    columns: Int
) : RecyclerView.ViewHolder(itemView), LanroMexItemViewHolder.Interaction {

    interface SelectionListener {
        /**
         * Called with an empty string when no tab data is bound, because the tab id falls back to
         * empty.
         */
        fun getSelectedItemIdForTab(tabId: String): String
        fun onItemSelected(item: LanroMexSnippetType2ItemData, sectionId: String?)
        fun getColorConfiguration(): LanroMexSnippetType2ColorConfigurationData?
    }

    var tabData: LanroMexSnippetType2TabData? = null
    @Suppress("UNCHECKED_CAST")
    val itemsAdapter = UniversalAdapter(
        listOf(LanroMexItemDelegate(this)) as List<BaseHorizontalRenderer<UniversalRvData, RecyclerView.ViewHolder>>
    )

    init {
        itemView.findViewById<RecyclerView>(R.id.recycler_view)?.run {
            // A column count below one is raised to one, since a grid needs at least one span. If
            // the layout has no recycler_view, nothing here is set up.
            layoutManager = GridLayoutManager(itemView.context, columns.coerceAtLeast(1))
            adapter = itemsAdapter
        }
    }

    override val colorConfiguration: LanroMexSnippetType2ColorConfigurationData?
        get() = listener?.getColorConfiguration()

    override val selectedId: String?
        get() = listener?.getSelectedItemIdForTab(tabData?.id.orEmpty())

    /**
     * The listener records the selection first, so each row's partial rebind with the payload
     * reads the new selectedId. Every row is told, not just two, because this holder does not
     * record which position was selected before.
     */
    override fun onItemClicked(item: LanroMexSnippetType2ItemData) {
        listener?.onItemSelected(item, tabData?.id)
        val payload = LanroMexSnippetType2ItemSelectedPayload(id = item.id.orEmpty())
        for (index in itemsAdapter.items.indices) {
            itemsAdapter.notifyItemChanged(index, payload)
        }
    }
}
