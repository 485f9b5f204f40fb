/*
 * View holder that inflates the generic footer layout without a parent, then gives it full-width,
 * content-height layout params.
 */
package com.elnenor.fitsosports.baseClasses.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnenor.fitsosports.R
import app.snippet.holder.BaseViewHolder

class GenericFooterHolder(context: Context) : BaseViewHolder(
    LayoutInflater.from(context).inflate(R.layout.layout_generic_footer_v_fouteeen, null)
) {
    /**
     * Inflating with a null root leaves the view without layout params, so they are set here.
     */
    init {
        itemView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
    }
}
