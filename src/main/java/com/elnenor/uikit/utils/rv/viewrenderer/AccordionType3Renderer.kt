/*
 * Creates ZAccordionSnippetType3 views for ZAccordionSnippetDataType3 items and passes them the
 * optional accordion interaction. It uses the base delegate's default single-column setup and its
 * standard binding.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetType3
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class AccordionType3Renderer(
    private val interaction: ZAccordionSnippetType3.AccordionInteraction? =  null,
) : ColumnSnippetDelegate<ZAccordionSnippetDataType3>(
    ZAccordionSnippetDataType3::class.java){

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZAccordionSnippetDataType3> {
        // The holder is built from the view alone, unlike the image-text renderers, which also
        // pass the view as a second argument.
        val type3 = ZAccordionSnippetType3(parent.context, interaction = interaction)
        return DataViewHolder(type3)
    }
}
