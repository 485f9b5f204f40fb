/*
 * Inflates title rows for TitleRvData items and hands their binding to TitleViewHolder, which
 * receives the optional click listener. The renderer also tells its base class which child view
 * acts as the footer and which PageEvent belongs to an item.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.TitleViewHolder
import tellatec.BaseHorizontalRenderer
import app.snippet.action.TitleRvClickListener
import tracking.PageEvent

class TitleRenderer (
    private val interaction: TitleRvClickListener? = null
) : BaseHorizontalRenderer<TitleRvData, TitleViewHolder>(
    TitleRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): TitleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false: the parent only supplies layout params, and the list attaches the
        // view itself.
        val view = inflater.inflate(R.layout.layout_title_vr, parent, false)
        return TitleViewHolder(view, interaction)
    }

    override fun bindItem(item: TitleRvData, holder: TitleViewHolder?) {
        super.bindItem(item, holder)
        // Base binding runs before the holder fills in its own views; a null holder skips this
        // call.
        holder?.bind(item)
    }

    override fun getFooterView(view: View): View? {
        // Returns the seeAllTV child of the row, or null if the layout has no view with that id.
        return view?.findViewById(R.id.seeAllTV)
    }

    override fun getPayloadDecoration(data: TitleRvData?): PageEvent? {
        // The item's buttonData is returned as the event; a null item gives null.
        return data?.buttonData
    }

}
