/*
 * Inflates item_res_text_generic for each ZTextViewItemRendererData holder and hands the current
 * click listener to ZTextViewItemViewHolder.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.ZTextViewItemViewHolder
import tellatec.BaseDataBindingRenderer

/**
 * The listener is read when each holder is created, so reassigning it affects only holders created
 * afterwards.
 */
class TextViewItemRenderer(var listener: ZTextViewItemViewHolder.OnTextClickListener? = null) :
    BaseDataBindingRenderer<ZTextViewItemRendererData, ZTextViewItemViewHolder>(ZTextViewItemRendererData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ZTextViewItemViewHolder {
        val textView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_res_text_generic, parent, false)
        return ZTextViewItemViewHolder(textView, listener)
    }
}
