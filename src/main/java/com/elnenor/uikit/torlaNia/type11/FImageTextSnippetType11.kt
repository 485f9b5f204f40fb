/*
 * Shows a full-width banner with a background image, a rounded bottom container, a title, a
 * subtitle and an optional gradient. The init block inflates the layout, sets MATCH_PARENT width
 * and styles bottom_container once. setData binds each part on every call. Clicks are forwarded to
 * the interaction listener only when the data carries a click action.
 */
package com.elnenor.uikit.torlaNia.type11

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindImageDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.setGradientColorBackground
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import snippetinteraction.SnippetInteraction
import data.DataReceiver
import kotlinx.android.synthetic.main.fitso_image_text_snippet_type_11.view.*

class FImageTextSnippetType11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: SnippetInteraction? = null
) : FrameLayout(context, attrs, defStyle),
    DataReceiver<FImageTextSnippetDataType11> {

    init {
        View.inflate(context, R.layout.garrania_image_text_snippet_type_11, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // The bottom container gets a filled rounded background with a transparent, zero-width
        // stroke, so no border shows.
        setSolidBackgroundWithStrokeDefaults(bottom_container, AppResources.getColor(R.color.blur_view_center_background), context.resources.getDimensionPixelOffset(R.dimen.corner_radius_large).toFloat(), AppResources.getColor(R.color.color_transparent), 0)
    }


    // Null data returns early, leaving the previously bound content and visibility in place.
    override fun setData(data: FImageTextSnippetDataType11?) {
        if(data == null) {
            return
        }

        val imgRatio = TypedValue()
        // The aspect ratio is stored as a float inside a dimension resource. Passing true resolves
        // references before the value is read.
        resources.getValue(R.dimen.items_per_screen_image_text_type_22, imgRatio, true)

        bg_image.aspectRatio = imgRatio.float
        bg_image.bindImageDefaults(data.imageData)

        val gradientData = data.gradientColorData

        if (gradientData != null) {
            // The radius is written into the data's gradient object before it is applied, so later
            // users of that data see it too.
            gradientData.cornerRadius = resources.getDimension(R.dimen.corner_radius_base_12)
            setGradientColorBackground(
                gradientColorData = gradientData,
                defaultEndColor = R.color.sushi_blue_500,
                orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                topLeftRadius = resources.getDimensionPixelOffset(R.dimen.corner_radius_base_12)
            )
        }

        title?.apply {
            bindTextViewDefaults(ZTextData.fromTextData(46, data.titleData))
            // Applied after bindTextViewDefaults so it overrides whatever line limit that call
            // set. A null maxLines yields 2.
            data.titleData?.maxLines?.let { maxLines = it
            } ?: run { maxLines = 2}
        }

        subtitle?.apply {
            bindTextViewDefaults(ZTextData.fromTextData(21, data.subtitle))
            data.subtitle?.maxLines?.let { maxLines = it
            } ?: run { maxLines = 2}
        }

        // Any previous listener is cleared when clickAction is null.
        if(data.clickAction != null) {
            setOnClickListener { interaction?.onFImageTextSnippetType11ItemClicked(data) }
        } else {
            setOnClickListener(null)
        }
    }

}
