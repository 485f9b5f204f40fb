/*
 * Renders BuyingForItemData in a horizontal list, with each view holder owning a full-width,
 * wrap-height BuyingForItemSnippet. On every bind the renderer pushes the shared interaction and
 * the item into the snippet, shows or hides its checkbox icon, and installs a click listener tied
 * to this renderer and the item. getFooterView looks up a button by id inside the view it is
 * given.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.uikit.click.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.snippets.BuyingForItemData
import com.elnenor.uikit.snippets.BuyingForItemSnippet
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import tellatec.BaseHorizontalRenderer

class BuyingForItemRenderer(
    @JvmField val interaction: BuyingForItemSnippet.BuyingForItemInteraction?
) : BaseHorizontalRenderer<BuyingForItemData, RecyclerView.ViewHolder>(BuyingForItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BuyingForItemViewHolder(parent)
    }

    /**
     * The base bindItem runs first and the snippet setup follows it. A null holder skips all
     * snippet work.
     */
    override fun bindItem(data: BuyingForItemData, holder: RecyclerView.ViewHolder?) {
        val itemData = data as BuyingForItemData
        val viewHolder = holder as BuyingForItemViewHolder?

        super.bindItem(data, viewHolder)

        viewHolder?.snippet?.apply {
            setInteraction(this@BuyingForItemRenderer.interaction)
            setData(itemData)
            findViewById<ZIconFontTextView>(R.id.checkbox_icon).apply {
                // Both flags are nullable, so only an explicit true on either one shows the icon.
                // Null or false on both hides it with GONE, which also frees its space.
                visibility = if (itemData.isSelectableData == true || itemData.shouldShowCheckBox == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // A new listener is built on each bind, so a recycled view reports the item it
            // currently shows.
            setOnClickListener(SnippetClickListener(this@BuyingForItemRenderer, itemData))
        }
    }

    class BuyingForItemViewHolder(val snippet: BuyingForItemSnippet) :
        RecyclerView.ViewHolder(snippet) {
        constructor(parent: ViewGroup) : this(
            BuyingForItemSnippet(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }

    /**
     * Returns null when no view with that id exists under the given view.
     */
    override fun getFooterView(view: View): View? {
        return view?.findViewById(R.id.zButton)
    }
}
