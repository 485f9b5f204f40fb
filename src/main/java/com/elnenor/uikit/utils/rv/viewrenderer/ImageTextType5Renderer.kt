/*
 * Builds holders for ImageTextSnippetDataType5 items around a ZImageTextSnippetType5 that has the
 * click listener and is sized from the type-5 dimen and the column count. After the base payload
 * handling, it applies payloads of the data type as selection updates.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.elnenor.uikit.organisms.snippets.imagetext.type5.ZImageTextSnippetType5
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.CallbackDataViewHolder
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import app.snippet.imagetext5.ImageTextType5ClickListener

class ImageTextType5Renderer(
        val interaction: ImageTextType5ClickListener,
        columns: Int = 1
) : ColumnSnippetDelegate<ImageTextSnippetDataType5>(ImageTextSnippetDataType5::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType5> {
        val snippet = ZImageTextSnippetType5(parent.context, interaction = interaction)
        snippet.setWidthFromFraction(R.dimen.items_per_screen_image_text_type_5, columns)
        // Unlike the plain renderers, this returns a CallbackDataViewHolder, still typed as
        // DataViewHolder for the base class.
        return CallbackDataViewHolder(snippet, snippet)
    }

    /**
     * Nothing runs beyond the base call when the holder is null or its view is not a
     * ZImageTextSnippetType5. Matching payloads go to setSelectionIfCheckable in list order, and
     * other types are ignored here.
     */
    override fun bindPayloads(data: ImageTextSnippetDataType5, holder: DataViewHolder<ImageTextSnippetDataType5>?, payloads: List<Any>) {
        data as ImageTextSnippetDataType5
        val snippetHolder = holder as DataViewHolder<ImageTextSnippetDataType5>?
        super.bindPayloads(data, snippetHolder, payloads)
        (snippetHolder?.itemView as? ZImageTextSnippetType5)?.let { vh ->
            payloads.forEach { payload ->
                (payload as? ImageTextSnippetDataType5)?.let { vh.setSelectionIfCheckable(it) }
            }
        }
    }
}
