package com.elnenor.uikit.organisms.snippets.imagetext.tag.type3

import android.view.ViewGroup
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders TagLayoutItemDataType3 items (tag_layout_type_3) as ZTagLayout3, handing pill clicks to interaction. */
class TagLayoutType3Renderer(private val interaction: ZTagLayout3.TagLayoutType3Interaction?, columns: Int = 1) :
    ColumnSnippetDelegate<TagLayoutItemDataType3>(TagLayoutItemDataType3::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TagLayoutItemDataType3> {
        val view = ZTagLayout3(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
