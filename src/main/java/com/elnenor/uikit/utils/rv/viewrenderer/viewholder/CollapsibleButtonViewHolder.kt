/*
 * Binds one collapsible-button row: each bind shows either the item's expanded or collapsed text
 * in the row's text view, and a tap anywhere on the row goes to a ClickDispatcher built with this
 * holder.
 */
package com.elnenor.uikit.utils.rv.viewrenderer.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.zbutton.ZCollapsibleButtonRendererData
import com.elnenor.uikit.utils.bindTextViewDefaults
import uikit.click.ClickDispatcher
import rvbinding.CollapsibleItemClickListener
import data.DataReceiver

class CollapsibleButtonViewHolder(
    itemView: View,
    val actionHandler: CollapsibleItemClickListener?
) : RecyclerView.ViewHolder(itemView), DataReceiver<ZCollapsibleButtonRendererData> {

    companion object {
        const val TYPE = 0
    }

    @JvmField var data: ZCollapsibleButtonRendererData? = null
    val textView: ZTextView = itemView.findViewById(R.id.collapsibleButton)

    init {
        itemView.setOnClickListener(ClickDispatcher(this))
    }

    override fun setData(d: ZCollapsibleButtonRendererData?) {
        data = d as ZCollapsibleButtonRendererData?
        data?.run {
            // A null isExpanded counts as collapsed.
            if (isExpanded == true) {
                textView.bindTextViewDefaults(ZTextData.fromTextData(22, expandedText))
            } else {
                textView.bindTextViewDefaults(ZTextData.fromTextData(22, collapsedText))
            }
        }
    }
}
