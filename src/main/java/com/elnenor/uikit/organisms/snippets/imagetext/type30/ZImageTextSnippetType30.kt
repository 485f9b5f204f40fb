/*
 * A LinearLayout that renders ImageTextSnippetDataType30. The constructor inflates the layout and
 * reads a default image size. setData then sizes the image view from the data, binds the image,
 * title and subtitle, and installs a click listener built from the data.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type30

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindRoundedImageDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import app.uikit.click.SnippetClickListener
import data.DataReceiver
import snippet.imagetext30.ImageTextType30Listener
import kotlinx.android.synthetic.main.layout_image_text_snippet_type_30.view.*

class ZImageTextSnippetType30 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType30Listener? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType30> {

    // Pixel size of R.dimen.size_32, used as the fallback for image height and width. It is 0
    // until init runs.
    private var defaultImageSize: Int = 0
    init {
        // Must come before setData, because the image, title and subtitle views only exist once
        // this layout is inflated into this view.
        View.inflate(context, R.layout.layout_image_text_snippet_type_30, this)
        defaultImageSize = resources.getDimensionPixelSize(R.dimen.size_32)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    override fun setData(type: ImageTextSnippetDataType30?) {
        // Null data leaves the view exactly as it was.
        type ?: return
        ((image.layoutParams)
            ?.apply {
                // Height comes from imageData.height converted from dp, else viewportHeight used
                // as-is when positive, else the default. With height null and viewportHeight 0,
                // the default is used.
                val verticalSpace = type.imageData
                    ?.height
                    ?.let {
                        dpToPx(it)
                    }
                    ?: type.imageData?.imageDimensionInterface?.viewportHeight
                        ?.takeIf { it > 0 } ?: defaultImageSize
                height = verticalSpace

                // Without an explicit width, derive it from the height and aspect ratio
                width = type.imageData?.let {
                    // With no width but a height of 40 and aspectRatio 1.5, width is dpToPx(40) ×
                    // 1.5, truncated by toInt. A height taken only from viewportHeight does not
                    // feed the width, which falls back to the default.
                    it.width?.let { imageWidth ->
                        dpToPx(imageWidth)
                    }
                        ?: it.height?.let { imageHeight ->
                            (dpToPx(imageHeight) * (it.aspectRatio ?: 1f)).toInt()
                        }
                        ?: defaultImageSize
                } ?: defaultImageSize
            })

        image.bindRoundedImageDefaults(
            ZImageData.fromImageData(type.imageData),
            context
        )

        title.bindTextViewDefaults(
            ZTextData.fromTextData(
                23,
                type.titleData,
                colorResId = R.color.sushi_black
            )
        )

        subtitle.bindTextViewDefaults(
            ZTextData.fromTextData(
                22,
                type.subtitleData,
                colorResId = R.color.sushi_grey_500
            )
        )

        // Each call replaces the previous listener with one holding the current data.
        setOnClickListener(
            SnippetClickListener(
                type,
                this
            )
        )
    }

    companion object {
        const val zero = 0
    }
}
