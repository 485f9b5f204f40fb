/*
 * Binds a ButtonData model onto a SushiButton subclass: text, colours, size, type, alignment,
 * stroke and start/end icons. bindData is what callers use; it decides visibility and delegates to
 * the static applyData, which sets each visual property and, through setButtonText, picks one of
 * three labels: text with a smaller subtext line, underlined text, or plain text. Both span
 * builders return SpannableString copies, which MarkupFormatter then renders when isMarkdown is 1.
 * currentData is the only state the class keeps, and getIconSize reads it.
 */
package com.elnenor.uikit.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonAlignment
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.button.UnderlineButtonData
import com.elnenor.uikit.utils.DashedUnderlineConfig
import com.elnenor.uikit.utils.DashedUnderlineSpan
import com.elnenor.uikit.utils.FontSpan
import com.elnenor.uikit.utils.getButtonStyleIndex
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getTextColorSecondary
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.sizeNameToIndexFast
import com.zomato.sushilib.atoms.buttons.SushiButton
import spans.MarkupFormatter
import app.sushi.styling.TextDrawableHelper
import theme.ThemeUtils

class ZButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.razorpay.R.attr.buttonStyle,
    defStyleRes: Int = 0
) : SushiButton(context, attrs, defStyleAttr, defStyleRes) {

    companion object {

        @JvmField
        val solidTypes = arrayOf("solid")
        @JvmField
        val textTypes = arrayOf("text", "underline", "underlined")
        @JvmField
        val outlineTypes = arrayOf("outline", "outlined")

        /**
         * Null data returns at once and leaves the button as it was. Colours that don't resolve
         * (text, stroke) are skipped rather than reset, so a reused button keeps the previous
         * binding's values for them.
         */
        @JvmStatic
        fun applyData(
            button: ZButton,
            data: ButtonData?,
            spacingBetweenIconAndText: Int = R.dimen.dimen_0,
            isIconVisible: Boolean = true
        ) {

            if (data == null) {
                return
            }

            // Stored first, so getIconSize already reports this data's prefix icon size while the
            // rest of this method runs.
            button.currentData = data
            button.setAllCaps(false)
            button.setButtonText(data)
            button.contentDescription = data.contentDescription
            button.buttonType = data.type.getButtonStyleIndex()
            button.buttonDimension = sizeNameToIndexFast(data.size)
            // Without a bgColor the button falls back to red 500, resolved through
            // setButtonColorData.
            button.setButtonColorData(
                data.bgColor
                    ?: ColorData("red", "500")
            )

            // LEFT gives START|CENTER_VERTICAL, RIGHT gives END|CENTER_VERTICAL, and any other
            // value, null included, centres the content.
            val gravity: Int? = when (data.buttonAlignment) {
                ButtonAlignment.LEFT -> Gravity.START or Gravity.CENTER_VERTICAL
                ButtonAlignment.RIGHT -> Gravity.END or Gravity.CENTER_VERTICAL
                else -> Gravity.CENTER
            }

            gravity?.let { button.gravity = it }

            val colorInt = button.context.resolveColor(data.color)
            // Without a border color, style index 1 falls back to the text color for the stroke
            button.context.resolveColor(data.borderColor)?.let {
                button.strokeColor = ColorStateList.valueOf(it)
            } ?: run {
                if (data.type.getButtonStyleIndex() == 1)
                    colorInt?.let { c ->
                        button.strokeColor = ColorStateList.valueOf(c)
                    }
            }

            colorInt?.let { button.setTextColor(it) }

            // Hiding icons clears both compound drawables, so icons from an earlier binding don't
            // stay.
            if (isIconVisible) {
                TextDrawableHelper.setStartTextDrawable(button, button, data.prefixIcon?.code)
                TextDrawableHelper.setEndTextDrawable(button, button, data.suffixIcon?.code)
            } else {
                TextDrawableHelper.setStartTextDrawable(button, button, null)
                TextDrawableHelper.setEndTextDrawable(button, button, null)
            }

            // spacingBetweenIconAndText is a dimension resource id, not a pixel count.
            button.compoundDrawablePadding =
                button.context.getDimenPixels(spacingBetweenIconAndText)
        }
    }

    var currentData: ButtonData? = null

    /**
     * Size of the bound prefix icon, or null when there is no data or no prefix icon.
     */
    override fun getIconSize(): Int? = currentData?.prefixIcon?.size

    init {
        setCornerRadius(context.getDimenPixels(R.dimen.sushi_spacing_macro))
    }

    /**
     * Priority order: a non-empty subtext wins; otherwise underline data is used only when type is
     * "underline" or "underlined"; otherwise the plain text. Example: type "underline" with
     * subtext "x" gets the subtext layout. In the first two cases isMarkdown == 1 also runs the
     * span through MarkupFormatter.renderMarkup.
     */
    private fun setButtonText(data: ButtonData) {
        val textToSet: CharSequence? = if (!data.subtext.isNullOrEmpty()) {
            if (data.isMarkdown == 1) {
                val subtextSpan = buildSubtextSpan(
                    buttonText = data.text,
                    subText = data.subtext,
                    subtextColor = data.color
                )
                MarkupFormatter.renderMarkup(subtextSpan, true, context)
            } else {
                buildSubtextSpan(
                    buttonText = data.text,
                    subText = data.subtext,
                    subtextColor = data.color
                )
            }
        } else if (data.underlineData != null &&
            (data.type == "underlined" || data.type == "underline")
        ) {
            if (data.isMarkdown == 1) {
                val underlineSpan = buildUnderlineSpan(
                    buttonText = data.text,
                    underlineData = data.underlineData
                )
                MarkupFormatter.renderMarkup(underlineSpan, true, context)
            } else {
                buildUnderlineSpan(
                    buttonText = data.text,
                    underlineData = data.underlineData
                )
            }
        } else {
            data.text
        }
        text = textToSet
    }

    private fun buildSubtextSpan(
        buttonText: CharSequence?,
        subText: CharSequence?,
        subtextColor: ColorData?
    ): CharSequence {

        if (subText.isNullOrEmpty()) {
            return buttonText ?: ""
        }

        // The subtext uses the data's colour, defaulting to white, at three quarters of the
        // current text size: a 40px label gives a 30px subtext.
        val fontColor = context.resolveColor(subtextColor) ?: Color.WHITE
        val fontSize = textSize * 0.75f

        val textWithSubtext = SpannableStringBuilder(buttonText.toString() + "\n" + subText)
        val typeface = ThemeUtils.getTypeface(context, R.attr.fontFamilyRegular)!!
        val fontSpan = FontSpan(
            typeface,
            fontColor,
            fontSize
        )
        // The font span runs from the first index of the subtext in the joined string to its end.
        textWithSubtext.setSpan(
            fontSpan,
            textWithSubtext.indexOf(subText.toString()),
            textWithSubtext.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return SpannableString(textWithSubtext)
    }

    private fun buildUnderlineSpan(
        buttonText: CharSequence?,
        underlineData: UnderlineButtonData?
    ): CharSequence {

        if (buttonText == null) return ""
        val underlinedText = SpannableStringBuilder(buttonText)
        val processedText = buttonText.toString()

        // Falls back to the theme's secondary text colour when the underline colour is absent or
        // doesn't resolve.
        val underlineColor = context.resolveColor(underlineData?.color)
            ?: context.getTextColorSecondary()

        // Dash length is always sushi_spacing_between_small; yOffset and strokeSize are dimension
        // resource ids, with sushi_spacing_between and border_stroke_width as defaults.
        val underlineHeight =
            context.resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0f

        val underlineOffset =
            context.resources?.getDimension(
                underlineData?.yOffset ?: R.dimen.sushi_spacing_between
            ) ?: 0f

        val strokeWidth =
            context.resources?.getDimension(
                underlineData?.strokeSize ?: R.dimen.border_stroke_width
            ) ?: 0f

        // Only type "dashed" gets a gap; any other type, null included, gets zero.
        val dashGap =
            if (underlineData?.type == "dashed") {
                context?.resources?.getDimension(
                    R.dimen.sushi_spacing_between_small
                )
            } else
                0f

        val config = DashedUnderlineConfig(
            color = underlineColor,
            dashLength = underlineHeight,
            offsetY = underlineOffset,
            strokeWidth = strokeWidth,
            dashGap = dashGap ?: 0f,
        )

        underlinedText.setSpan(
            DashedUnderlineSpan(processedText, config),
            0,
            underlinedText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return SpannableString(underlinedText)
    }

    /** Sets the outline width of the button's shape from a dimension resource, keeping its stroke colour. */
    fun setStrokeWidthResource(dimenRes: Int) {
        // Only a GradientDrawable background is changed; mutate() gives this view its own drawable
        // state so other views sharing it keep their stroke. With no stroke colour the outline is
        // transparent.
        val width = resources.getDimensionPixelSize(dimenRes)
        (background?.mutate() as? android.graphics.drawable.GradientDrawable)?.setStroke(
            width,
            strokeColor ?: android.content.res.ColorStateList.valueOf(android.graphics.Color.TRANSPARENT)
        )
    }

    /** Sets the outline colour of the button's shape from a colour resource. */
    fun setStrokeColorResource(colorRes: Int) {
        strokeColor = androidx.core.content.ContextCompat.getColorStateList(context, colorRes)
    }

    /**
     * Other callers name the spacing resource horizontalPaddingResource, defaultRadius or
     * defaultWidth; all of them give the space between the icon and the text.
     */
    @JvmOverloads
    fun bindData(
        data: ButtonData?,
        spacingBetweenIconAndText: Int = R.dimen.dimen_0,
        horizontalPaddingResource: Int? = null,
        defaultRadius: Int? = null,
        defaultWidth: Int? = null,
    ) {
        // Example: bindData(d, horizontalPaddingResource = r) re-enters as bindData(d, r); the
        // first non-null of the three, in the order listed, wins.
        if (horizontalPaddingResource != null || defaultRadius != null || defaultWidth != null) {
            return bindData(data, horizontalPaddingResource ?: defaultRadius ?: defaultWidth ?: spacingBetweenIconAndText)
        }
        // Null data, or blank text with no icon codes, hides the button and leaves its other
        // properties untouched.
        if (data?.text.isNullOrBlank() && data?.prefixIcon?.code.isNullOrBlank()
            && data?.suffixIcon?.code.isNullOrBlank()
        ) {
            visibility = View.GONE
        } else {
            // Icons are always shown on this path, since isIconVisible keeps its default.
            applyData(this, data, spacingBetweenIconAndText)
            visibility = View.VISIBLE
        }
    }

    fun setButtonColorData(color: ColorData?) {
        // A null or unresolvable colour leaves the button colour as it was.
        color ?: return
        val colorCode = context.resolveColor(color)
        colorCode?.let { setButtonColor(it) }
    }
}
