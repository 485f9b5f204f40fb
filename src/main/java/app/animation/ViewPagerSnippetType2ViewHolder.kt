/*
 * Hosts a horizontal list of item cards for one tab and acts as the callbacks object for those
 * cards, forwarding to the tab-level callbacks. When a card is clicked, the click is reported to
 * the tab callbacks along with the current tab id. A selection payload then goes to every adapter
 * position, and the item delegate restyles only the cards whose state changes. selectedTab must be
 * set for the tab id to reach the tab callbacks; otherwise an empty id or null is passed.
 */
package app.animation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.viewpager.type2.ViewPagerSnippetType2ColorConfigurationData
import com.elnenor.uikit.organisms.snippets.viewpager.type2.ViewPagerSnippetType2ItemData
import com.elnenor.uikit.organisms.snippets.viewpager.type2.ViewPagerSnippetType2TabData
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter

class ViewPagerSnippetType2ViewHolder(
    itemView: View,
    val callbacks: ViewPagerSnippetType2TabCallbacks?,
    columns: Int
) : RecyclerView.ViewHolder(itemView),
    ViewPagerSnippetType2ItemViewHolder.ViewPagerSnippetType2ItemCallbacks {
    var selectedTab: ViewPagerSnippetType2TabData? = null
    val adapter =
        UniversalAdapter(listOf(ViewPagerSnippetType2ItemAdapterDelegate(this, columns)))

    init {
        // The list is set up once per holder. If no recycler_view is found, the adapter exists but
        // is never attached.
        itemView.findViewById<RecyclerView>(R.id.recycler_view)?.run {
            val layoutParams = this.layoutParams
            // Wrapping the width lets the list be only as wide as its cards instead of filling the
            // row.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            this.layoutParams = layoutParams
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = this@ViewPagerSnippetType2ViewHolder.adapter
            addItemDecoration(ViewPagerSnippetType2ItemSpacingDecoration(itemView))
        }
    }

    override fun getSelectedId(): String? {
        // A missing tab is passed as an empty id, and missing callbacks yield an empty string, so
        // this never returns null.
        return callbacks?.resolveTabId(selectedTab?.id.orEmpty()).orEmpty()
    }

    override fun onItemSelected(data: ViewPagerSnippetType2ItemData) {
        callbacks?.bindItem(data, selectedTab?.id)
        val payload = ViewPagerSnippetType2ItemSelectedPayload(id = data.id.orEmpty())
        // No previous selection position is stored here, so every position is notified with the
        // same payload. bindPayloads then skips the cards whose state did not change.
        for (index in adapter.items.indices) {
            adapter.notifyItemChanged(index, payload)
        }
    }

    override val colorConfiguration: ViewPagerSnippetType2ColorConfigurationData?
        get() = callbacks?.colorConfiguration

    interface ViewPagerSnippetType2TabCallbacks {
        fun resolveTabId(tabId: String): String
        fun bindItem(data: ViewPagerSnippetType2ItemData, tabId: String?)
        val colorConfiguration: ViewPagerSnippetType2ColorConfigurationData?
    }
}
