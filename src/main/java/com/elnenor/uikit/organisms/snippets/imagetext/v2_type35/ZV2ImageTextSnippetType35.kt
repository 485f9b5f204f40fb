/*
 * A card view that inflates its layout, clips the inner image to the card's corner radius and
 * binds V2ImageTextSnippetDataType35 through setData. Each optional section (left image, top
 * image, subtitle, tag, right icon) is first hidden and then shown only when its data is present,
 * so a reused view does not keep an old section visible. The title and second subtitle are always
 * bound, with a default of three lines. Clicks go through SnippetClickListener, and currentData
 * keeps the last bound item.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type35

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import data.DataReceiver
import app.snippet.imagetext6.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.TextFormatter
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getTextViewType
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.loadZImage
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setTextData
import interactions.InteractionListener
import kotlinx.android.synthetic.main.layout_v2_image_text_snippet_type_35.view.*

class ZV2ImageTextSnippetType35 @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        var interaction: InteractionListener? = null
) : CardView(ctx, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType35> {

    // This is the pixel size from size_32, used when an image has no height, or no width and no
    // height.
    private val defaultImageSize: Int

    companion object {
        const val DEFAULT_TYPE = 0
    }

    // It is set only by a non-null setData call, so it keeps the last item that was bound.
    @JvmField var currentData: V2ImageTextSnippetDataType35? = null

    init {
        // Inflation must run first, because the synthetic view references used below only resolve
        // after the layout is added.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_35, this)
        radius = getDimenPixels(context, R.dimen.sushi_spacing_micro).toFloat()
        elevation = getDimenPixels(context, R.dimen.sushi_spacing_mini).toFloat()
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        // The outline reads the card's radius and the image's current size each time it is
        // computed, so the image corners follow the card corners.
        image.outlineProvider =
                object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(0, 0, view.width, view.height, radius)
                    }
                }
        image.clipToOutline = true
        defaultImageSize = resources.getDimensionPixelSize(R.dimen.size_32)
        resources.getDimensionPixelSize(R.dimen.size_20)

        setOnClickListener(SnippetClickListener(this))
    }

    // A null argument returns at once and leaves the earlier binding and currentData as they were.
    override fun setData(data: V2ImageTextSnippetDataType35?) {
        if (data == null) return
        currentData = data

        leftImage.visibility = GONE
        data.imageData?.let { imageData ->
            leftImage.visibility = VISIBLE
            leftImage.loadZImage(
                    ZImageData.fromImageData(imageData)
            )
            // CIRCLE uses half the height in pixels. For example, a 40 dp height at density 3
            // gives 120 px and a radius of 60; with no height, the extra spacing dimension is
            // used.
            val imageRadius = when (imageData.type) {
                ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                ImageType.CIRCLE -> imageData.height?.dpToPx()?.div(2)?.toFloat() ?: run {
                    resources.getDimension(R.dimen.sushi_spacing_extra)
                }
                else -> resources.getDimension(R.dimen.dimen_0)
            }
            (leftImage.layoutParams as? FrameLayout.LayoutParams)?.apply {
                height = imageData.height?.dpToPx() ?: defaultImageSize
                // The width falls back to the height times aspectRatio, with a default ratio of 1.
                // For example, a 120 px height with a ratio of 1.5 gives 180 px; with no height at
                // all, defaultImageSize is used.
                width = imageData.width?.dpToPx() ?: run {
                    val h = imageData.height?.dpToPx()
                    if (h != null) (h * (imageData.aspectRatio ?: 1f)).toInt() else defaultImageSize
                }
            }
            leftImage?.setCornerRadius(imageRadius)
        }

        topImage.visibility = GONE
        data.topImageData?.let { topImageData ->
            topImage.visibility = VISIBLE
            val imageRadius = when (topImageData.type) {
                ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                // Unlike the left image, CIRCLE here uses a fixed dimension rather than half the
                // height.
                ImageType.CIRCLE -> resources.getDimension(R.dimen.sushi_spacing_extra)
                else -> resources.getDimension(R.dimen.dimen_0)
            }
            (topImage.layoutParams as? FrameLayout.LayoutParams)?.apply {
                height = topImageData.height?.dpToPx() ?: defaultImageSize
                width = topImageData.width?.dpToPx() ?: run {
                    defaultImageSize
                }
            }
            topImage?.setCornerRadius(imageRadius)
            // Loading happens after the size and radius are set on the view.
            topImage.loadImage(topImageData)
        }

        title.setTextData(ZTextData.create(23, data.titleData))
        title.maxLines = data.titleData?.maxLines ?: run {
            3
        }

        data.subtitleData?.let{
            subtitle.visibility = VISIBLE
            val text = it.text
            // An unresolvable or missing color falls back to sushi_black.
            val color = resolveColor(context, it.color) ?: run {
                ContextCompat.getColor(context, R.color.sushi_black)
            }
            val iconCode: String? = it.suffixIcon?.code
            val prefixIconCode: String? = it.prefixIcon?.code
            val builder = StringBuilder()
            val icons = mutableListOf<String>()

            // Each non-empty icon code adds a "$" marker to the builder and its code to icons,
            // prefix before the text and suffix after. This keeps the marker order and the icon
            // order the same for formatIconText.
            prefixIconCode?.takeIf { it.isNotEmpty() }?.let {
                builder.append("$", " ", " ")
                icons.add(it)
            }

            builder.append(text)

            iconCode?.takeIf { it.isNotEmpty() }?.let {
                builder.append(" ", " ", "$")
                icons.add(it)
            }

            subtitle.setText(
                TextFormatter.formatIconText(
                    subtitle.context,
                    builder,
                    icons.toTypedArray(),
                    null,
                    null,
                    false,
                    getDimenPixels(subtitle.context, R.dimen.sushi_textsize_300),
                    color
            ))
            subtitle.setTextViewType(
                it.font?.getTextViewType() ?: run {
                    12
                }
            )
            subtitle.setTextColor(
                resolveColor(context, it.color) ?: run {
                    ContextCompat.getColor(context, R.color.sushi_black)
                }
            )
            subtitle.maxLines = it.maxLines ?: 3
        } ?: run {
            subtitle.visibility = GONE
        }

        subtitle2.setTextData(ZTextData.create(12, data.subtitle2Data))
        subtitle.setTextData(ZTextData.create(12, data.subtitleData))
        // When subtitle2Data has no maxLines, the second subtitle shows at most three lines.
        subtitle2.maxLines = data.subtitle2Data?.maxLines ?: run {
            3
        }
        subtitle2.compoundDrawablePadding = AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        // The tag view is updated and shown only when tagData is present; otherwise it is hidden.
        if (data.tagData != null) {
            tag_data.updateTag(data.tagData)
            tag_data.visibility = VISIBLE
        } else tag_data.visibility = GONE

        // Only the button's prefixIcon is bound to the right icon; the view is hidden when
        // rightIconData is null.
        data.rightIconData?.let {
            right_icon.visibility = VISIBLE
            right_icon.bindIconFont(it.prefixIcon)
        } ?: run {
            right_icon.visibility = GONE
        }
    }
}
