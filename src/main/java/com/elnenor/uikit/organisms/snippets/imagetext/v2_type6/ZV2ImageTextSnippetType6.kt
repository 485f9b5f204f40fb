/*
 * A custom FrameLayout that shows a ZV2ImageTextSnippetDataType6. Construction inflates the
 * snippet layout into this view and attaches a click listener to the root. setData then binds each
 * image and text field to its child view and shows or hides the right info container. The last
 * non-null model is kept in snippetData, which is assigned before binding begins.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.snippet.imagetext6.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver
import snippetinteraction.V2ImageTextType6Interaction

class ZV2ImageTextSnippetType6 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE,
    var interaction: V2ImageTextType6Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<ZV2ImageTextSnippetDataType6> {
    companion object {
        /**
         * This is the default defStyleAttr; 0 means no default style attribute is applied.
         */
        const val DEFAULT_VALUE = 0
    }

    init {
        // The layout is inflated here, so the findViewById lookups in setData work any time after
        // construction.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_6, this)
        // The listener is attached to the root and receives this view, so taps on the snippet
        // reach it unless a child consumes them.
        setOnClickListener(SnippetClickListener(this))
    }

    var snippetData: ZV2ImageTextSnippetDataType6? = null

    override fun setData(data: ZV2ImageTextSnippetDataType6?) {
        // A null model returns early and leaves the previous binding and snippetData as they were.
        if (data == null)
            return

        snippetData = data
        with(data) {
            // Child views are looked up by id on each call instead of being cached.
            findViewById<ImageView>(R.id.bgImage).bindImageIfPresent(bgImageData)
            findViewById<ImageView>(R.id.topImage).bindImageIfPresent(topImageData)
            findViewById<ZTextView>(R.id.title).bindTextViewDefaults(titleData)
            findViewById<ZTextView>(R.id.subtitle1).bindTextViewDefaults(subtitleData)
            findViewById<ZTextView>(R.id.subtitle2).bindTextViewDefaults(subtitle2Data)
            findViewById<ZTextView>(R.id.subtitle3).bindTextViewDefaults(subtitle3Data)
            findViewById<ZTextView>(R.id.subtitle4).bindTextViewDefaults(subtitle4Data)
            // GONE rather than INVISIBLE, so a hidden container also gives up its layout space.
            findViewById<LinearLayout>(R.id.rightInfoContainer).visibility =
                if (hideRightContainer) View.GONE else View.VISIBLE
        }
    }
}
