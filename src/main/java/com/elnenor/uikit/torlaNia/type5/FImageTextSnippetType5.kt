/*
 * Builds a card snippet from FImageTextSnippetDataType5. The init block inflates the layout, gives
 * the card a white background with a transparent stroke, and sets two click listeners. setData
 * then shows or hides the image and tag, sizes and rounds the image, binds the button, and binds
 * five text views, passing the title and third subtitle through MarkupFormatter first. Both
 * listeners read the data field when the click happens, so clicks do nothing until setData has
 * stored a value, and results go to the optional interaction.
 */
package com.elnenor.uikit.torlaNia.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import data.DataReceiver
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.bindTextViewWithSequenceDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.loadImage
import kotlinx.android.synthetic.main.layout_garrania_image_text_snippet_type_5.view.*
import spans.MarkupFormatter

class FImageTextSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : CardView(context, attrs, defStyleAttr), DataReceiver<FImageTextSnippetDataType5> {

    /**
     * Holds the last non-null value given to setData and is read by both click listeners; it is
     * never cleared, because setData returns early on null.
     */
    @JvmField
    var data: FImageTextSnippetDataType5? = null

    companion object {
        /**
         * Used as the zero radius for the first four entries of the corner radius array.
         */
        const val INITIAL_VALUE = 0
    }

    /**
     * Item clicks pass the whole stored data and button clicks pass only its buttonData; neither
     * callback fires while that value or interaction is null.
     */
    interface Interaction {
        fun onFImageTextSnippetType5ItemClicked(data: FImageTextSnippetDataType5?)
        fun onFImageTextSnippetType5ButtonClicked(buttonActionData: ButtonData?)
    }

    init {
        inflate(context, R.layout.layout_garrania_image_text_snippet_type_5, this)
        val cornerRadius = resources.getDimension(R.dimen.dimen_10)
        // Only the bottom corners are rounded
        this.applyShapeBackgroundDefaults(
            bgColor = ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadii = floatArrayOf(
                INITIAL_VALUE.toFloat(), INITIAL_VALUE.toFloat(), INITIAL_VALUE.toFloat(), INITIAL_VALUE.toFloat(),
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
            ),
            strokeColor = ContextCompat.getColor(context, R.color.color_transparent),
            strokeWidth = resources.getDimension(R.dimen.sushi_spacing_femto).toInt(),
        )
        setOnClickListener { data?.let { interaction?.onFImageTextSnippetType5ItemClicked(it) } }
        ftype5_button.setOnClickListener {
            data?.buttonData?.let { interaction?.onFImageTextSnippetType5ButtonClicked(it) }
        }
    }

    override fun setData(data: FImageTextSnippetDataType5?) {
        // A null argument leaves the previous data and every view exactly as they were.
        if (data == null) return
        this.data = data

        // Sizing, rounding and loading below run only when imageData is present, so a hidden image
        // keeps its earlier size and radius.
        ftype5_image.isVisible = data.imageData != null
        data.imageData?.let {
            ftype5_image.isVisible = true

            val imageCornerRadius: Float = when(data.imageData.type) {
                ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                // Half of the converted height makes the image round, e.g. a height that converts
                // to 80 px gives a radius of 40; without a height, size_20 is used.
                ImageType.CIRCLE -> data.imageData.height?.dpToPx()?.div(2)?.toFloat() ?: resources.getDimension(R.dimen.size_20)
                else -> resources.getDimension(R.dimen.dimen_0)
            }
            (ftype5_image.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                // The params object is changed in place, and width and height fall back to size_42
                // separately. If the params are not RelativeLayout params, the size is left
                // unchanged.
                height = data.imageData.height?.dpToPx() ?: resources.getDimensionPixelSize(R.dimen.size_42)
                width = data.imageData.width?.dpToPx() ?: resources.getDimensionPixelSize(R.dimen.size_42)
            }

            ftype5_image?.cornerRadius = imageCornerRadius
            ftype5_image.loadImage(data.imageData)
        }
        // A missing tag is only hidden, so the view keeps whatever content it showed before.
        if(data.tagData!=null) {
            ftype5_tag?.updateTag(data.tagData)
            ftype5_tag.isVisible = true
        }else {
            ftype5_tag.isVisible = false
        }
        ftype5_button.cornerRadius = context.getDimenPixels(R.dimen.sushi_spacing_micro)
        ftype5_button.bindData(data.buttonData, R.dimen.dimen_0)

        // Blank or missing text skips MarkupFormatter, which leaves renderedText null and lets the
        // binding helper work from ZTextData alone.
        val formattedTitle = data.titleData?.text
            ?.takeIf(String::isNotBlank)
            ?.let { MarkupFormatter.instance.renderMarkup(it, true, ftype5_title.context) }
        val formattedSubTitle3 = data.subtitleData3?.text
            ?.takeIf(String::isNotBlank)
            ?.let { MarkupFormatter.instance.renderMarkup(it, true, ftype5_subtitle3.context) }
        ftype5_title.bindTextViewWithSequenceDefaults(
            textData = ZTextData.fromTextData(type = 35, textData = data.titleData, textColorRes = R.color.sushi_black),
            renderedText = formattedTitle
        )
        // The three middle subtitles are bound without markup rendering, unlike the title and
        // subtitle3.
        ftype5_subtitle.bindTextViewDefaults(
            textData = ZTextData.fromTextData(type = 13, textData = data.subtitleData, textColorRes = R.color.sushi_grey_900)
        )
        ftype5_subtitle1.bindTextViewDefaults(
            textData = ZTextData.fromTextData(type = 13, textData = data.subtitleData1, textColorRes = R.color.sushi_black)
        )
        ftype5_subtitle2.bindTextViewDefaults(
            textData = ZTextData.fromTextData(type = 23, textData = data.subtitleData2, textColorRes = R.color.sushi_black)
        )
        ftype5_subtitle3.bindTextViewWithSequenceDefaults(
            textData = ZTextData.fromTextData(type = 22, textData = data.subtitleData3, textColorRes = R.color.sushi_black),
            renderedText = formattedSubTitle3
        )
    }
}
