/*
 * Holds a row's single tag view, looked up once by id, alongside an optional ActionClickListener
 * that receives an ActionItemData when an action is clicked.
 */
package com.elnenor.uikit.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.data.action.ActionItemData

class SingleTagViewHolder(itemView: View, @JvmField val listener: ActionClickListener?): RecyclerView.ViewHolder(itemView) {

    val tagView: ZTag = itemView.findViewById(R.id.singleTagSnippetTag)

    interface ActionClickListener {
        fun onActionClicked(actionItem: ActionItemData?)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
