/*
 * Renders each LanroMexSnippetType2ItemData in a horizontal list as an inflated plan item row held
 * by LanroMexItemViewHolder. A full bind stores the item, copies the selected id from the
 * interaction, fills the subtitle and price, and draws the row as selected when the ids match. A
 * payload bind redraws only when the row's selection state actually flips.
 */
package lanroMex

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.lanromex.type2.LanroMexSnippetType2ItemData
import com.elnenor.uikit.utils.bindTextView
import tellatec.BaseHorizontalRenderer

class LanroMexItemDelegate(
    private val interaction: LanroMexItemViewHolder.Interaction? = null,
) : BaseHorizontalRenderer<LanroMexSnippetType2ItemData, LanroMexItemViewHolder>(LanroMexSnippetType2ItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): LanroMexItemViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.layout_plan_widget_item, parent, false)
        layout.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        return LanroMexItemViewHolder(
            itemView = layout,
            interaction = interaction
        )
    }

    override fun bindItem(data: LanroMexSnippetType2ItemData, holder: LanroMexItemViewHolder?) {
        super.bindItem(data, holder)
        holder?.run {
            // item must be set before updateSelectionState, which reads the title and header from
            // it.
            item = data
            selectedId = this.interaction?.selectedId
            subtitleView.bindTextView(ZTextData.fromTextData(13, data.subtitle1,
                colorAttr = android.R.attr.textColorSecondary))

            priceView.bindTextView(ZTextData.fromTextData(27, data.subtitle2,
                colorAttr = android.R.attr.textColorPrimary))

            updateSelectionState(item?.id == selectedId)
        }
    }

    override fun bindPayloads(
        data: LanroMexSnippetType2ItemData,
        holder: LanroMexItemViewHolder?,
        payloads: List<Any>
    ) {
        super.bindPayloads(data, holder, payloads)
        for (payload in payloads) {
            when (payload) {
                is LanroMexSnippetType2ItemSelectedPayload -> {
                    // continue skips only this payload, so the loop still scans the rest.
                    if (holder == null) continue
                    val newSelectedId = payload.id
                    // Example: item A with stored selectedId A and payload B gives old true and
                    // new false, so the row is redrawn as unselected. Item B with stored
                    // selectedId A and payload C gives false and false, so nothing changes, not
                    // even the stored selectedId.
                    val oldSelectionState = holder.item?.id == holder.selectedId
                    val newSelectionState = newSelectedId == holder.item?.id
                    if (newSelectionState != oldSelectionState) {
                        holder.selectedId = newSelectedId
                        holder.updateSelectionState(newSelectionState)
                    }
                }
            }
        }
    }
}
