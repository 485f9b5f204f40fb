/*
 * Renders SingleTagSnippetData in a horizontal list by inflating item_single_tag_snippet into a
 * SingleTagViewHolder. On each bind it sets the container's padding from the tag's layout config
 * and hands the tag data to the holder's tag view. It attaches a click listener only when the item
 * has a click action and the holder has a listener.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.uikit.click.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.rv.data.SingleTagSnippetData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.SingleTagViewHolder
import tellatec.BaseHorizontalRenderer

class SingleTagSnippetViewRenderer(
    private val interaction: SingleTagViewHolder.ActionClickListener? = null
) : BaseHorizontalRenderer<SingleTagSnippetData, RecyclerView.ViewHolder>(SingleTagSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing false leaves adding the view to the RecyclerView, and the parent is given so the
        // layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_single_tag_snippet, parent, false)
        return SingleTagViewHolder(view, interaction)
    }

    override fun bindItem(data: SingleTagSnippetData, holder: RecyclerView.ViewHolder?) {
        val itemData = data as SingleTagSnippetData
        val viewHolder = holder as SingleTagViewHolder?
        super.bindItem(itemData, viewHolder)
        // Without a holder there is nothing left to bind after the base call.
        viewHolder ?: return
        // Falls back to zero padding when there is no layout config or no container to pad
        itemData.tagData.layoutConfigData?.let { configData ->
            viewHolder.itemView.findViewById<FrameLayout>(R.id.container)?.setPadding(
                viewHolder.itemView.context.getDimenPixels(configData.paddingStart),
                viewHolder.itemView.context.getDimenPixels(configData.paddingTop),
                viewHolder.itemView.context.getDimenPixels(configData.paddingEnd),
                viewHolder.itemView.context.getDimenPixels(configData.paddingBottom)
            )
        } ?: kotlin.run {
            // Resetting to zero keeps a recycled view from carrying padding over from an earlier
            // item that had a config.
            viewHolder.itemView.findViewById<FrameLayout>(R.id.container)?.setPadding(
                viewHolder.itemView.context.getDimenPixels(R.dimen.dimen_0),
                viewHolder.itemView.context.getDimenPixels(R.dimen.dimen_0),
                viewHolder.itemView.context.getDimenPixels(R.dimen.dimen_0),
                viewHolder.itemView.context.getDimenPixels(R.dimen.dimen_0)
            )
        }
        viewHolder.tagView.setZTagData(itemData.tagData)
        // The click action is dropped when the holder has no listener, so both must be present for
        // the tag to respond.
        val clickAction = itemData.clickAction?.takeIf {
            viewHolder.listener != null
        }
        if (clickAction != null) {
            viewHolder.tagView.setOnClickListener(
                SnippetClickListener(
                    viewHolder,
                    clickAction
                )
            )
        } else {
            // Only the clickable flag is turned off. A listener set during an earlier bind is not
            // removed here.
            viewHolder.tagView.isClickable = false
        }
    }
}
