/*
 * Supplies a delegate for ZTagLayoutItemDataType2 items. It builds a ZTagLayout2 with the optional
 * tag interaction and wraps it in a DataViewHolder that uses it as both view and data receiver.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type2.ZTagLayout2
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class TagLayoutType2Renderer(
    private val interaction: ZTagLayout2.TagInteraction? = null
) : ColumnSnippetDelegate<ZTagLayoutItemDataType2>(ZTagLayoutItemDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTagLayoutItemDataType2> {
        return ZTagLayout2(parent.context, interaction = interaction).let {
            DataViewHolder(it, it)
        }
    }
}
