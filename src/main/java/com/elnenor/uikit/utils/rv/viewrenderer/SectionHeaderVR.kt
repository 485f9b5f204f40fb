/*
 * Renders section header rows. createViewHolder inflates the header layout into a
 * SectionHeaderViewHolder that carries the optional listener. bindItem runs the base binding and
 * then hands the whole item to the holder. Data wraps SectionHeaderData and forwards its
 * background color both ways, so setting bgColor on the wrapper changes the wrapped object.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.utils.rv.data.SectionHeaderData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder
import tellatec.BaseHorizontalRenderer
import tracking.PageEvent

class SectionHeaderVR(private val interaction: SectionHeaderViewHolder.SectionHeaderListener? = null): BaseHorizontalRenderer<SectionHeaderVR.Data, SectionHeaderViewHolder>(Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): SectionHeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_section_header, parent, false)
        return SectionHeaderViewHolder(view, interaction)
    }

    override fun bindItem(item: SectionHeaderVR.Data, holder: SectionHeaderViewHolder?) {
        super.bindItem(item, holder)
        holder?.bind(item)
    }

    data class Data(val data: SectionHeaderData, val letterSpacing: Float? = null): UniversalRvData, BackgroundColorProvider {
        override var bgColor: ColorData?
            get() = data.bgColor
            set(value) { data.bgColor = value }
    }

    /**
     * Returns the old item's SectionHeaderData when it is also a PageEvent. Otherwise it returns
     * null, including when oldItem is null.
     */
    override fun getPayloadDecoration(oldItem: Data?): PageEvent? {
        return oldItem?.data as? PageEvent
    }
}
