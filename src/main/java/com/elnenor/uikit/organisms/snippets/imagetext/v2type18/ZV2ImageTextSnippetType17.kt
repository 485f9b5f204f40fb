/*
 * A FrameLayout view that inflates its own layout, sets wrap-content LinearLayout params on itself
 * and shows one image from V2ImageTextSnippetDataType17. setData keeps the given object in the
 * public data field, loads its imageData into pImageView and then sets the image's status. Taps on
 * the image go to a SnippetClickListener built with this view.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type18

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.bindImageDefaults

import data.DataReceiver
import kotlinx.android.synthetic.main.layout_v2_image_text_snippet_type_17.view.*
import app.snippet.imagetext6.SnippetClickListener

class ZV2ImageTextSnippetType17 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    @JvmField val listener: OnItemClickListener? = null
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    DataReceiver<V2ImageTextSnippetDataType17> {

    /**
     * Set on every setData call, null included, and exposed as a plain field to Java callers.
     */
    @JvmField
    var data: V2ImageTextSnippetDataType17? = null

    companion object {
        const val NO_POSITION: Int = 0
    }

    interface OnItemClickListener {
        fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)
    }

    // Init
    init {
        // Attaching the layout to this view must come first, because pImageView below is looked up
        // inside the inflated children.
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_17, this)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        pImageView.setOnClickListener(SnippetClickListener(this))
    }

    // Bind Data to views; without a loading state the image is shown as unclicked
    override fun setData(data: V2ImageTextSnippetDataType17?) {
        this.data = data
        // With null data the field is cleared but the image and its status keep whatever was bound
        // last.
        data?.run {
            pImageView.bindImageDefaults(imageData)
            loadingState?.let {
                pImageView.status = it
            } ?: run {
                pImageView.status = ProgressiveImageView.Status.UNCLICKED
            }
        }
    }
}
