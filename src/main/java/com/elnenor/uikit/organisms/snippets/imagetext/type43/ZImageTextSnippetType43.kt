/*
 * Custom card view that inflates its own layout and, on each setData call, sizes and aligns the
 * container, binds the button, image and three text views, and paints the container background
 * from ImageTextSnippetDataType43. Every child is reached through getCachedView, which remembers
 * findViewById results in viewCache by id. The click listener is set on the button once in init,
 * but it reads snippetData when the click happens, so it always forwards the action from the most
 * recently bound data. The alignment given at construction decides which of two button binding
 * paths setData takes.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type43

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.applyMarginsFromConfig
import com.elnenor.uikit.utils.applyPaddingFromConfig
import com.elnenor.uikit.utils.bindImage
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getButtonStyleIndex
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setButtonTextDefaults
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import com.razorpay.R.id as ResIds
import data.DataReceiver
import imagetextaction.ImageTextType43ClickListener

class ZImageTextSnippetType43 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    var interaction: ImageTextType43ClickListener? = null,
    val alignment: TextData.ALIGNMENT? = null
) : FrameLayout(context, attrs, defStyleAttr),
    DataReceiver<ImageTextSnippetDataType43> {

    /**
     * Keyed by view id and filled lazily by getCachedView.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var snippetData: ImageTextSnippetDataType43? = null

    /**
     * Fallback used separately for image width and for image height when the data leaves either
     * one null.
     */
    private val defaultImageSize: Int =
        resources.getDimensionPixelSize(R.dimen.size_75)

    private val defaultAspectRatio = 1f

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_43, this)
        // Setting a listener, even an empty one, makes this view clickable, so it consumes taps
        // itself rather than letting them fall through to its parent.
        setOnClickListener { }
        getCachedView<ZButton>(R.id.button)?.setOnClickListener {
            // Before the first non-null setData, snippetData is null and a button tap does
            // nothing.
            snippetData?.let { data ->
                data.button?.clickAction?.let {
                    interaction?.onContainerClicked(it) }
            }
        }
        clipChildren = false
    }

    override fun setData(data: ImageTextSnippetDataType43?) {
        // Null data is ignored, so the views and snippetData keep whatever was bound last.
        if (data == null) return

        // A null containerFullWidth is treated like false and gives wrap-content width.
        getCachedView<LinearLayout>(R.id.container)?.layoutParams = LayoutParams(
            if (data.containerFullWidth == true) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        // Centered alignment replaces the width set just above with MATCH_PARENT and binds the
        // button field by field, defaulting its text color to red and its text size to a fixed
        // dimension.
        if (alignment == TextData.ALIGNMENT.center) {
            getCachedView<LinearLayout>(R.id.container)?.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            getCachedView<LinearLayout>(R.id.container)?.gravity = Gravity.CENTER
            getCachedView<ZButton>(R.id.button)?.apply {
                setButtonType(getButtonStyleIndex(data.button?.type))
                setButtonTextDefaults(
                    text = data.button?.text,
                    textColor = context.resolveColor(data.button?.color) ?: ContextCompat.getColor(
                        context, R.color.sushi_red_500),
                    suffixTextIcon = data.button?.suffixIcon?.code,
                    prefixTextIcon = data.button?.prefixIcon?.code,
                    textSize = getDimenPixels(context, R.dimen.sushi_textsize_300).toFloat()
                )
            }
            // The button is hidden only when the data has no button at all.
            getCachedView<ZButton>(R.id.button)?.visibility = if (data.button != null) View.VISIBLE else View.GONE
        }
        else {
            // Every other alignment leaves the button to its own bindData, passing a zero
            // dimension resource.
            getCachedView<ZButton>(R.id.button)?.bindData(data.button, R.dimen.dimen_0)
        }
        // A default-constructed LayoutConfigData is used when the data carries none.
        getCachedView<LinearLayout>(R.id.container)?.applyPaddingFromConfig(data.layoutConfigData ?: LayoutConfigData())

        // Width and height fall back independently; for example, imageWidth 120 with a null
        // imageHeight gives a 120 by defaultImageSize image.
        getCachedView<ZRoundedImageView>(ResIds.image)?.layoutParams = LinearLayout.LayoutParams(
            data.imageWidth ?: defaultImageSize, data.imageHeight
                ?: defaultImageSize
        )

        getCachedView<ZRoundedImageView>(ResIds.image)?.bindImage(
            data.imageData,
            data.imageAspectRatio ?: defaultAspectRatio
        )
        getCachedView<ZRoundedImageView>(ResIds.image)?.scaleType =
            data.imageScaleType ?: ImageView.ScaleType.FIT_CENTER
        // Margins are applied on every bind, from a default-constructed LayoutConfigData when
        // imageLayoutConfigData is null.
        data.imageLayoutConfigData?.let {
            getCachedView<ZRoundedImageView>(ResIds.image)?.applyMarginsFromConfig(it)
        } ?: getCachedView<ZRoundedImageView>(ResIds.image)?.applyMarginsFromConfig(LayoutConfigData())
        // The size and color here are defaults handed to fromTextData together with the title
        // data.
        getCachedView<ZTextView>(ResIds.title)?.bindTextViewDefaults(
            ZTextData.Companion.fromTextData(
                textData = data.titleData,
                textSize = 24,
                textColor = R.color.sushi_black
            )
        )
        getCachedView<ZTextView>(R.id.subtitle1)?.bindTextViewDefaults(
            ZTextData.Companion.fromTextData(
                textData = data.subtitleData,
                textSize = 12,
                textColor = R.color.sushi_grey_600
            )
        )
        getCachedView<ZTextView>(R.id.subtitle2)?.bindTextViewDefaults(
            ZTextData.Companion.fromTextData(
                textData = data.subtitle2Data,
                textSize = 11,
                textColor = R.color.sushi_grey_500
            )
        )

        // Missing colors fall back to white fill and a transparent stroke, and a missing radius
        // falls back to the base corner radius; the stroke width is always the same fixed
        // dimension.
        getCachedView<LinearLayout>(R.id.container)?.setSolidBackgroundWithStrokeDefaults(
            backgroundColor = context.resolveColor(
                data.backgroundColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
            backgroundCornerRadius = data.backgroundCornerRadius ?: getDimenPixels(
                context,
                R.dimen.corner_radius_base
            ).toFloat(),
            strokeColor = context.resolveColor(data.borderColor) ?: ContextCompat.getColor(
                context, R.color.color_transparent),
            strokeWidth = getDimenPixels(context, R.dimen.dimen_point_five)
        )

        // Stored only after all binding is done, so the button listener sees the new data once the
        // views already show it.
        snippetData = data
    }

    // Looks a child view up once and keeps it for later calls
    private fun <T : View> getCachedView(id: Int): T? {
        // getOrPut treats a stored null as absent, so an id with no matching child is searched
        // again on every call.
        return viewCache.getOrPut(id) {
            findViewById<View>(id)
        } as? T
    }

}
