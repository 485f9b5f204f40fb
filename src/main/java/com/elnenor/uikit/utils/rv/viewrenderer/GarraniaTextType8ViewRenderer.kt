/*
 * Builds a ZGarraniaTextSnippetType8 view for each ZGarraniaTextSnippetType8Data item. It takes no
 * listener and no spacing, so each snippet is created from the parent's context alone.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.type8.ZGarraniaTextSnippetType8
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.type8.ZGarraniaTextSnippetType8Data
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class GarraniaTextType8ViewRenderer: ColumnSnippetDelegate<ZGarraniaTextSnippetType8Data>(ZGarraniaTextSnippetType8Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZGarraniaTextSnippetType8Data> {
        val context = parent.context
        val textSnippet = ZGarraniaTextSnippetType8(context)
        // No layout params or width fraction are applied, and the view is the holder's only
        // argument.
        return DataViewHolder<ZGarraniaTextSnippetType8Data>(textSnippet)
    }
}
