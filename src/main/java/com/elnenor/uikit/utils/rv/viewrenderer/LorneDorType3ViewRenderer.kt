package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import lornedor.LorneDorType3ClickListener
import com.elnenor.uikit.organisms.snippets.imagetext.actioin.type.ZLorneDorType3
import com.elnenor.uikit.utils.rv.data.LorneDorType3Data

/**
 * Renders LorneDorType3Data in the given number of columns (one by default). Every created
 * view shares the one listener.
 */
class LorneDorType3ViewRenderer(
    val interaction: LorneDorType3ClickListener,
    columns : Int = 1
) : ColumnSnippetDelegate<LorneDorType3Data>(
    LorneDorType3Data::class.java, columns
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<LorneDorType3Data> {
        val view = ZLorneDorType3(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
