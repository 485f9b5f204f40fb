/*
 * Turns CartImageTextTypeData items into CartImageTextType1 views for a column-based list. Every
 * snippet this renderer builds gets the same listener from the constructor. Each snippet is sized
 * from a dimen resource and the column count before it goes into its holder.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.cartimagetext.CartImageTextClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.cartimagetext1.CartImageTextType1
import com.elnenor.uikit.organisms.snippets.imagetext.cartimagetext1.CartImageTextTypeData
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class CartImageTextType1ViewRenderer(
    interaction: CartImageTextClickListener? = null,
    spacing: Int = 1
) : ColumnSnippetDelegate<CartImageTextTypeData>(CartImageTextTypeData::class.java, spacing) {

    /**
     * A single listener instance is shared by all holders, and null is handed to the snippet
     * unchanged.
     */
    private val interaction: CartImageTextClickListener?

    init {
        this.interaction = interaction
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CartImageTextTypeData> {
        val context = parent.context
        val snippet = CartImageTextType1(context, interaction = interaction)

        // The width comes from the type_30 dimen together with the inherited columns value, so
        // changing either one resizes every cart snippet built afterwards.
        setWidthFromFraction(
            view = snippet,
            widthFraction = R.dimen.items_per_screen_image_text_type_30,
            columns = columns
        )

        return DataViewHolder<CartImageTextTypeData>(snippet, snippet)
    }
}
