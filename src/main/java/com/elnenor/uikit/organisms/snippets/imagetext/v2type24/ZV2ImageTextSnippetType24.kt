/*
 * Custom LinearLayout that inflates the type-24 layout once. On each setData call it pushes
 * ZV2ImageTextSnippetDataType24 fields into the title, subtitle and image children, then applies
 * padding and a filled, stroked background.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type24

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.applyPaddingFromConfig
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults

import androidx.core.content.ContextCompat

import data.DataReceiver

class ZV2ImageTextSnippetType24 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): LinearLayout(context, attrs), DataReceiver<ZV2ImageTextSnippetDataType24> {
    init {
        // Inflating with this as root attaches the children to this view, which lets setData find
        // them by id.
        inflate(context, R.layout.layout_v2_image_text_type_24, this)
    }

    /**
     * A null argument hands null to each helper and still draws the background, using both
     * fallback colours. The corner radius comes from dimen_12 and the stroke width from
     * border_stroke_width.
     */
    override fun setData(type: ZV2ImageTextSnippetDataType24?) {
        bindTextViewDefaults(findViewById<ZTextView>(R.id.title), type?.zTitleData)
        bindTextViewDefaults(findViewById<ZTextView>(R.id.subtitle), type?.zSubtitle)
        bindImageIfPresent(findViewById<ZRoundedImageView>(R.id.image), type?.zImageData)
        applyPaddingFromConfig(this, type?.layoutConfigData)
        // Falls back to default grey colors when the data carries none
        setSolidBackgroundWithStrokeDefaults(
            this,
            resolveColor(context, type?.zBgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_050),
            context.resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat(),
            resolveColor(context, type?.zBorderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
            context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
        )
    }
}
