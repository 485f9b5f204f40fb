/*
 * Shows a card with an image, a title, a subtitle and two tags, filled from a
 * FImageTextSnippetDataType15 passed to setData. A click anywhere on the view sends the last data
 * set to the optional ClickListener. RoundedOutlineProvider rounds the background image using a
 * radius shared through FImageTextSnippetDataType15. setData first sizes the image and picks its
 * corner radius from the image type, then binds the image and text, hiding each text view whose
 * data is null.
 */
package com.elnenor.uikit.torlaNia.type15

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.SimpleImageDimension
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import data.DataReceiver
import kotlinx.android.synthetic.main.layout_looking_for_snippet.view.*

class FImageTextSnippetType15 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ClickListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<FImageTextSnippetDataType15> {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    @JvmField
    var data: FImageTextSnippetDataType15? = null
    // Holds the fallback image side in pixels, set in init from size_72, for image data that has
    // no width or height.
    private var defaultSize: Int = DEFAULT_VALUE

    init {
        inflate(context, R.layout.layout_looking_for_snippet, this)
        setOnClickListener {
            // Returning from the lambda when data is null means clicks made before any setData do
            // nothing.
            interaction?.onFImageTextType15Clicked(data ?: return@setOnClickListener)
        }
        bg_image.outlineProvider = RoundedOutlineProvider()
        // The outline provider only clips what is drawn once clipToOutline is enabled.
        bg_image.clipToOutline = true
        defaultSize = resources.getDimensionPixelSize(R.dimen.size_72)
        this.clipChildren = false
    }


    class RoundedOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val width = view.width
            val height = view.height
            // The outline covers the view's current laid-out size, and every instance uses the
            // same corner radius.
            outline.setRoundRect(0, 0, width, height, FImageTextSnippetDataType15.cornerRadius)
        }
    }

    override fun setData(newData: FImageTextSnippetDataType15?) {
        // A null argument is ignored, so the previous content stays on screen.
        newData ?: return
        data = newData

        // An existing dimension interface is kept, and only a missing one gets a square default of
        // defaultSize on each side.
        data?.imageData?.imageDimensionInterface = data?.imageData?.imageDimensionInterface
            ?: SimpleImageDimension(defaultSize, defaultSize)

        if (data?.imageData != null) {
            // If the image's layout params are not ConstraintLayout params, the resize is skipped
            // without error.
            val params = image.layoutParams as? ConstraintLayout.LayoutParams
            params?.apply {
                // Width and height are converted from dp, while defaultSize is already in pixels
                // and is used as it is.
                this.height = data?.imageData?.height?.dpToPx() ?: defaultSize
                this.width = data?.imageData?.width?.dpToPx() ?: defaultSize
            }
            // ROUNDED uses a small fixed radius, and RECTANGLE uses a zero radius, which gives
            // square corners.
            val cornerRadius = when (data?.imageData?.type) {
                ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                ImageType.RECTANGLE -> resources.getDimension(R.dimen.dimen_0)
                else -> {
                    // Any other type, including null, uses half the height in pixels as the
                    // radius, e.g. height 72 gives 36 dp.
                    val radius = (data?.imageData?.height?.dpToPx() ?: defaultSize) / 2.0f
                    radius
                }
            }
            image?.setCornerRadius(cornerRadius)
        }

        // This runs even when imageData is null, so fromImageData can receive null.
        image.bindImageIfPresent(ZImageData.fromImageData(data?.imageData))

        if (data?.titleData == null) {
            title.visibility = GONE
        } else {
            title.visibility = VISIBLE
            title.bindTextViewDefaults(
                ZTextData.create(24, data?.titleData, textColorId = R.color.sushi_grey_900)
            )
        }

        if (data?.subtitleData == null) {
            subtitle.visibility = GONE
        } else {
            subtitle.visibility = VISIBLE
            subtitle.bindTextViewDefaults(
                ZTextData.create(13, data?.subtitleData, textColorId = R.color.sushi_grey_700)
            )
        }

        title_tag.bindData(ZTagData.fromTagData(data?.tag, tagSize = 3))
        promo_tag.bindData(ZTagData.fromTagData(data?.promoTag, tagType = 2))

    }

    interface ClickListener {
        fun onFImageTextType15Clicked(data: FImageTextSnippetDataType15?)
    }

}
