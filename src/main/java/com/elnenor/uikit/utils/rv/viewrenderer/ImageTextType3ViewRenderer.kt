/*
 * Creates ZImageTextSnippetType3 items with the required interaction and a width taken from the
 * type 3 items-per-screen dimension and the column count.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.type3.ImageTextType3Interaction
import com.elnenor.uikit.organisms.snippets.imagetext.type3.ZImageTextSnippetType3
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import data.DataReceiver

class ImageTextType3ViewRenderer(
    private val interaction: ImageTextType3Interaction,
    columns: Int = 1
) : ColumnSnippetDelegate<ImageTextSnippetDataType3>(ImageTextSnippetDataType3::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType3> {
        val snippetView = ZImageTextSnippetType3(parent.context, interaction = interaction)
        snippetView.setWidthFromFraction(R.dimen.items_per_screen_image_text_type_3, columns)
        // The snippet is cast to a type 3 DataReceiver so it can serve as the holder's data
        // receiver. A view that is not a DataReceiver at all would fail here with
        // ClassCastException, while a wrong type argument goes unchecked because of erasure.
        @Suppress("UNCHECKED_CAST")
        return DataViewHolder(snippetView, snippetView as DataReceiver<ImageTextSnippetDataType3>)
    }
}
