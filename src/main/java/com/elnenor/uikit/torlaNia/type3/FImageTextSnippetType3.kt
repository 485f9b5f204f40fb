/*
 * Shows an FImageTextSnippetDataType3 as a card. The init block inflates the layout into this
 * view, and setData then fills its synthetic child views. setData binds five text lines with fixed
 * scale types and the button. It shows or hides the tag and image, adjusts the subtitle1 top
 * margin, and paints a rounded background with a border, using orange fallback colours. A button
 * click is forwarded to the interaction listener, which is read at click time, so it can be
 * assigned before or after binding.
 */
package com.elnenor.uikit.torlaNia.type3

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.loadZImage
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import com.elnenor.uikit.utils.updateMarginsIfChanged
import data.DataReceiver
import kotlinx.android.synthetic.main.layout_garrania_image_text_snippet_type_3.view.*

@SuppressLint("ViewConstructor")
class FImageTextSnippetType3(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = DEFAULT_FLAGS,
        var interaction: ImageTextSnippetType3Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<FImageTextSnippetDataType3?> {

        // The layout is attached to this view, so title, subtitle1, button, label_tag and
        // imageContainer resolve to its children; setData depends on this having run.
        init {
                View.inflate(
                        getContext(),
                        R.layout.layout_garrania_image_text_snippet_type_3,
                        this
                )
        }

        override fun setData(data: FImageTextSnippetDataType3?) {
                // A null argument returns at once and leaves whatever an earlier call bound still
                // on screen.
                data ?: return
                title.bindTextViewDefaults(
                        textData = ZTextData.fromTextData(
                                scaleType = 24,
                                textData = data.titleData
                        )
                )
                subtitle1.bindTextViewDefaults(
                        textData = ZTextData.fromTextData(
                                scaleType = 23,
                                textData = data.subtitle1Data
                        )
                )
                subtitle2.bindTextViewDefaults(
                        textData = ZTextData.fromTextData(
                                scaleType = 13,
                                textData = data.subtitle2Data
                        )
                )
                subtitle3.bindTextViewDefaults(
                        textData = ZTextData.fromTextData(
                                scaleType = 12,
                                textData = data.subtitle3Data
                        )
                )
                subtitle4.bindTextViewDefaults(
                        textData = ZTextData.fromTextData(
                                scaleType = 12,
                                textData = data.subtitle4Data
                        )
                )
                button.bindData(data.button,R.dimen.sushi_spacing_mini)
                // The tag is hidden with GONE when absent, so it takes no space in the layout.
                if (data.tagData != null) {
                        label_tag.bindTag(data.tagData)
                        label_tag.visibility = View.VISIBLE
                } else {
                        label_tag.visibility = View.GONE
                }

                data.imageData?.let { imageData ->
                        imageContainer.visibility = View.VISIBLE
                        // ROUNDED uses sushi_spacing_mini, CIRCLE uses size_40, and any other
                        // type, including null, uses dimen_0.
                        val cornerRadius = when (imageData.type) {
                                ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                                ImageType.CIRCLE -> resources.getDimension(R.dimen.size_40)
                                else -> resources.getDimension(R.dimen.dimen_0)
                        }
                        (imageContainer.layoutParams as? FrameLayout.LayoutParams)?.apply {
                                // The width and height from the data are dp values converted to
                                // pixels; a missing one falls back to size_24 on its own, so an
                                // image with only a width of 48 becomes 48 dp wide and size_24
                                // high. If the params are not FrameLayout.LayoutParams, the size
                                // is left unchanged.
                                height = imageData.height?.dpToPx()?: resources.getDimensionPixelSize(R.dimen.size_24)
                                width = imageData.width?.dpToPx() ?: resources.getDimensionPixelSize(R.dimen.size_24)
                        }
                        imageContainer?.cornerRadius = cornerRadius
                        imageContainer.loadZImage(
                                ZImageData.fromImageData(
                                        imageData = imageData
                                )
                        )
                } ?: kotlin.run {
                        // With no image, the container is hidden with GONE.
                        imageContainer.visibility = View.GONE
                }

                // When neither image nor title is present, nothing sits above subtitle1, so its
                // top margin is dropped. Otherwise it keeps a dimen_15 gap.
                if (data.imageData == null && data.titleData == null) {
                        subtitle1.updateMarginsIfChanged(0, 0, 0, 0)
                } else {
                        subtitle1.updateMarginsIfChanged(0, AppResources.getDimensionPixelSize2(R.dimen.dimen_15), 0, 0)
                }

                // resolveColor returning null means the colour from the data could not be used, so
                // sushi_orange_050 is used instead. The border below falls back to
                // sushi_orange_200 in the same way.
                val bgColor = context.resolveColor(data.bgColor) ?: ContextCompat.getColor(
                        context, R.color.sushi_orange_050
                )
                this@FImageTextSnippetType3.setSolidBackgroundWithStrokeDefaults(
                        backgroundColor = bgColor,
                        borderRadius = context.resources.getDimensionPixelOffset(R.dimen.corner_radius_large)
                                .toFloat(),
                        borderColor = context.resolveColor(
                                data.borderColor
                        ) ?: ContextCompat.getColor(
                                context, R.color.sushi_orange_200),
                        borderWidth = context.resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
                )

                // A new listener replaces the old one on every bind and captures this bind's
                // data.button. If interaction is null when clicked, nothing happens.
                button.setOnClickListener {
                        interaction?.onFImageTextSnippetType3FooterButtonClicked(data.button)
                }
        }


        interface ImageTextSnippetType3Interaction {
                fun onFImageTextSnippetType3FooterButtonClicked(buttonData: ButtonData?)
        }

        // Adds no members. It only gives ImageTextSnippetType3Interaction a second name that
        // callers can implement.
        interface Interaction : ImageTextSnippetType3Interaction

        companion object {
                /**
                 * Passed as defStyleAttr when none is given; 0 tells the View constructor to apply
                 * no default style attribute.
                 */
                const val DEFAULT_FLAGS = 0
        }
}
