/*
 * Renders a V2ImageTextSnippetDataType36 into an inflated layout of an image, a title, a subtitle
 * and a right icon. The constructor inflates the layout once, and setData can then be called again
 * with new models. Each call hides the image before checking for image data, so a view bound
 * earlier with an image does not keep showing it when the new model has none.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type36

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.applyMarginsFromConfig
import com.elnenor.uikit.utils.applyPaddingFromConfig
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.bindTextData
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.loadImage
import data.DataReceiver
import interaction.InteractionListener
import kotlinx.android.synthetic.main.layout_v2_image_text_snippet_type_36.view.*

class ZV2ImageTextSnippetType36 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: InteractionListener? = null,
) : LinearLayout(context, attrs, defStyle),
    DataReceiver<V2ImageTextSnippetDataType36> {

    init {
        // Attaches the layout to this LinearLayout, which the synthetic image, title, subtitle and
        // right_icon references below depend on.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_36, this)
    }

    override fun setData(data: V2ImageTextSnippetDataType36?) {
        // A null model leaves every view as it was last bound.
        data ?: return

        image.visibility = GONE
        data.imageData?.let {
            image.visibility = VISIBLE

            // The radius follows the image type: ROUNDED uses the mini spacing, CIRCLE uses the
            // extra spacing, and any other or missing type uses a zero dimension.
            val radius = when (data.imageData?.type) {
                ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                ImageType.CIRCLE -> resources.getDimension(R.dimen.sushi_spacing_extra)
                else -> resources.getDimension(R.dimen.dimen_0)
            }

            image.layoutParams?.let {
                // Sizes given in dp are converted to pixels, and a missing size falls back to the
                // size_32 dimension, so an image with only a height of 48 gets a box 48dp tall and
                // size_32 wide.
                it.height = data.imageData?.height?.dpToPx() ?: resources.getDimensionPixelSize(R.dimen.size_32)
                it.width = data.imageData?.width?.dpToPx() ?: resources.getDimensionPixelSize(R.dimen.size_32)
            }

            image?.cornerRadius = radius
            image.loadImage(it)
        }

        // Title and subtitle each get a fixed text type number and a colour resource, which are
        // passed unchanged to ZTextData.fromTextData.
        title.bindTextData(
            ZTextData.fromTextData(
                type = 23,
                textData = data.titleData,
                textColorRes = R.color.sushi_black
            )
        )
        subtitle.bindTextData(
            ZTextData.fromTextData(
                type = 22,
                textData = data.subtitleData,
                textColorRes = R.color.sushi_grey_500
            )
        )
        right_icon.bindIconFont(data.rightIconData)

        // The layout config is applied after sizing, so its padding and margins act on the resized
        // image; when it is null, padding and margins set by an earlier bind stay in place.
        data.imageLayoutCOnfigData?.let {
            image.applyPaddingFromConfig(it)
            image.applyMarginsFromConfig(it)
        }
    }
}
