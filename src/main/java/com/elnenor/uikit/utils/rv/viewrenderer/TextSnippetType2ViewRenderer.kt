package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.textsnippet.type2.ZTextSnippetType2
import com.elnenor.uikit.utils.rv.data.TextSnippetType2Data
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import textsnippettype2.TextSnippetType2Interaction

class TextSnippetType2ViewRenderer(
    private val interaction: TextSnippetType2Interaction?,
) : ColumnSnippetDelegate<TextSnippetType2Data>(TextSnippetType2Data::class.java) {

    /**
     * Builds a ZTextSnippetType2 with the caller's interaction from the parent's context. No
     * layout params or width fraction are applied here.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType2Data> {
        val context = parent.context
        val tst = ZTextSnippetType2(context, interaction = interaction)
        return DataViewHolder<TextSnippetType2Data>(tst)
    }
}
