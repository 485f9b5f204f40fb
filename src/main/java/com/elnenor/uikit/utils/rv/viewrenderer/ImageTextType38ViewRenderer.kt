/*
 * Creates ZImageTextSnippetType38 items wired to a required interaction and registered for the
 * given column count, without setting width or layout params here.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.elnenor.uikit.organisms.snippets.imagetext.type38.ZImageTextSnippetType38
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextType38ViewRenderer(
    private val interaction: ZImageTextSnippetType38.Interaction,
    columns: Int = 1
) : ColumnSnippetDelegate<ImageTextSnippetDataType38>(ImageTextSnippetDataType38::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType38> {
        val snippetView =
            ZImageTextSnippetType38(parent.context, interaction = interaction)
        return DataViewHolder(snippetView, snippetView)
    }

    override fun getFooterView(parent: View): View? {
        // Exposes the view with id dish_stepper as the item's footer, or null when the item's
        // layout does not contain that id.
        return parent?.findViewById(R.id.dish_stepper)
    }
}
