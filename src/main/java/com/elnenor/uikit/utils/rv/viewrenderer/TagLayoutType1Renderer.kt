/*
 * Supplies a column delegate for TagLayoutDataType1 items. It builds a ZTagLayout1 with the
 * optional click listener for each view holder and wraps it in a DataViewHolder where the layout
 * is both view and data receiver. The column count defaults to 1.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type1.ZTagLayout1
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class TagLayoutType1Renderer(
    private val interaction: ZTagLayout1.OnTagLayoutClickListener? = null,
    columns: Int = 1,
) : ColumnSnippetDelegate<TagLayoutDataType1>(TagLayoutDataType1::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TagLayoutDataType1> {
        return with(ZTagLayout1(parent.context, interaction = interaction)) {
            DataViewHolder(this, this)
        }
    }
}
