/*
 * Shows an ImageTextSnippetDataType25 as a FrameLayout that inflates its layout and styles the tag
 * once at construction. setData binds the image, texts, optional tag and rounded background each
 * time it is called. setData also stores the item in snippetData, which the click listener reads,
 * so clicks forward the most recently set item to the optional ImageTextClickListener.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type25

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.resolveColor
import data.DataReceiver
import kotlinx.android.synthetic.main.layout_image_text_snippet_type_25.view.*

class ZImageTextSnippetType25 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = defaultInt,
    val interaction: com.elnenor.uikit.organisms.snippets.imagetext.type25.ZImageTextSnippetType25.ImageTextClickListener? = null,
) : FrameLayout(ctx, attrs, defStyle),
    DataReceiver<ImageTextSnippetDataType25> {

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_25, this)
        // Micro spacing sets the tag's corner radii; the zeros in the first two and last two
        // values leave those corners square.
        val microSpacing = context.getDimenPixels(R.dimen.sushi_spacing_micro).toFloat()
        image_tag_text.applyShapeBackgroundDefaults(
            bgColor = ContextCompat.getColor(context, R.color.tag_background_transparency),
            radii =
                arrayOf(
                    0f, 0f,
                    microSpacing, microSpacing, microSpacing,
                    microSpacing, 0f, 0f
                ).toFloatArray(),
            borderColor = ContextCompat.getColor(
                context, R.color.tag_background_transparency
            ),
            borderWidth = context.getDimenPixels(R.dimen.sushi_spacing_femto)
        )
        // A negative translation moves the tag left by the mini spacing, past its laid-out
        // position.
        tag_layout.translationX = -resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()
        // A click fires only after setData has stored a non-null item and a listener was given;
        // otherwise it does nothing.
        setOnClickListener {
            snippetData?.let { interaction?.onEvleTo5Click(it) }
        }
    }

    interface ImageTextClickListener {
        fun onEvleTo5Click(snippetDataType25: ImageTextSnippetDataType25?)
    }

    // @JvmField exposes this as a plain field to Java callers; setData writes it and the click
    // listener reads it.
    @JvmField var snippetData: ImageTextSnippetDataType25? = null

    // The item is stored before the null check, so a null call turns off clicks but leaves the
    // earlier bound views unchanged.
    override fun setData(data: ImageTextSnippetDataType25?) {
        snippetData = data
        if (data == null)
            return
        image.loadImage(data.imageData)
        image.aspectRatio = 1f
        title.bindTextViewDefaults(
            ZTextData.fromTextData(24, data.titleData, textColor = R.color.sushi_black)
        )
        subtitle.bindTextViewDefaults(
            ZTextData.fromTextData(22, data.subtitleData, textColor = R.color.sushi_grey_500)
        )
        // The tag row is hidden when there is no tag and shown again when a later item has one, so
        // recycled views never show a stale tag.
        if (data.tagData == null) {
            tag_layout.visibility = GONE
        } else {
            tag_layout.visibility = VISIBLE
            image_tag_text.bindTextViewDefaults(
                ZTextData.fromTextData(
                    23,
                    data.tagData.tagText,
                    textColor = R.color.sushi_white
                )
            )
        }
        // If the item's colour does not resolve, or the root view has no context, the blur
        // background colour is used.
        val bgColor: Int = rootView.context?.resolveColor(data.bgColor)
            ?: ContextCompat.getColor(context, R.color.blur_view_background)
        // The same base radius fills all eight values, so every corner is rounded equally.
        val radii: FloatArray =
            resources.getDimension(R.dimen.corner_radius_base).let {
                arrayOf(it, it, it, it, it, it, it, it).toFloatArray()
            }

        // A zero border colour and zero width leave the text container with a fill and no visible
        // border.
        text_container.applyShapeBackgroundDefaults(
            bgColor = bgColor,
            radii = radii,
            borderColor = 0,
            borderWidth = 0f
        )
    }

    companion object {
        const val defaultInt = 0
    }
}
