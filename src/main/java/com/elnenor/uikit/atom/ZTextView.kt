/*
 * Styles a text view from a numeric type code, draws an optional diagonal strike line, can ignore
 * scroll requests, and binds a ZTextViewItemData model to text, icons, padding and layout params.
 * Init builds the strike paint, then reads the styleable type and passes it to setTextViewType.
 * setZTextViewItemData either applies bindTextViewDefaults for plain text or builds a "$"-marked
 * string for TextFormatter.formatIconText. It then applies the shared padding, margins and
 * gravity. The companion maps the last digit of a type to a text-size dimension resource.
 */
package com.elnenor.uikit.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.StyleableAttrIds
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.ztextview.ZTextViewItemData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.TextFormatter
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.zomato.sushilib.atoms.textviews.SushiTextView
import app.sushi.styling.TextDrawableHelper

open class ZTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : SushiTextView(context ?: AppResources.getContext(), attrs, defStyleAttr, defStyleRes) {
    /**
     * Filled by getCachedView; ids whose lookup finds no view are not stored, so they are searched
     * again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Read by a(); this class does not assign it.
     */
    var currentData: ZTextData? = null
    /**
     * When false, scrollTo drops every request, so the text stays where it is.
     */
    private var scrollable : Boolean = true
    /**
     * When true, onDraw adds a diagonal line over the normally drawn text.
     */
    var strikethorugh : Boolean = false
    var strikeThroughPaint : Paint

    init {
        // Used only by onDraw's drawLine; the 6f stroke width is in pixels.
        strikeThroughPaint = Paint().apply {
            color = ContextCompat.getColor(this@ZTextView.context, R.color.sushi_red_500)
            style = Paint.Style.FILL
            isStrikeThruText = true
            strokeWidth = 6f
            flags = Paint.ANTI_ALIAS_FLAG
        }

        // The attribute at index 0 of the ZTextView styleable is the type; -1 is the default when
        // it is unset, and setTextViewType ignores -1, so no size or weight is applied.
        val sushiTypedArray = this.context?.theme?.obtainStyledAttributes(
            attrs,
            R.styleable.ZTextView,
            defStyleAttr,
            defStyleRes
        )
        sushiTypedArray?.let {
            setTextViewType(it.getInt(0, -1))
            it.recycle()
        }
    }

    /**
     * Gives the size of the start icon of currentData, or null when currentData or its iconStart
     * is null.
     */
    override fun a(): Int? {
        return currentData?.iconStart?.size
    }

    override fun onDraw(canvas: Canvas) {
        if (strikethorugh) {
            super.onDraw(canvas)

            val width: Float = getWidth().toFloat()
            val height: Float = getHeight().toFloat()

            // Runs from the left edge at nine tenths of the height up to the top-right corner;
            // with height 50 the line starts at y 45.
            canvas.drawLine(0f, height - height / 10, width, 0f, strikeThroughPaint)
        }
        else {
            super.onDraw(canvas)
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        if (scrollable) {
            super.scrollTo(x, y)
        }
    }

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    fun setTextDrawableEnd(code: String?) {
        TextDrawableHelper.setEndTextDrawable(this, this, if (code.isNullOrEmpty()) null else code)
    }

    fun setTextDrawableStart(code: String?) {
        TextDrawableHelper.setStartTextDrawable(this, this, if (code.isNullOrEmpty()) null else code)
    }

    // The units digit of the type selects the text size, the tens digit the font weight.
    fun setTextViewType(type: Int) = with(TextSizeMapper) {
        if (type != -1) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimensionPixelOffset(getTextSizeRes(type)).toFloat())
            setTextFontWeight(((type / 10) + 3) * 100)
        }
    }

    fun setZTextViewItemData(textViewItemData: ZTextViewItemData?) {
        textViewItemData?.run {
            val context = this@ZTextView.context
            // Without textData a ZTextData of type 13 is built from the raw fields, and missing
            // drawables become empty icon strings.
            val zTextData = textData ?: ZTextData.fromTextData(
                type = 13,
                textData = text,
                colorAttr = textColorAttr,
                iconStart = drawableLeft?.code ?: "",
                iconEnd = drawableRight?.code ?: ""
            )
            // Int.MIN_VALUE acts as a "no color" marker, so resolvedColor is applied only when the
            // data itself resolves no text color.
            if (zTextData.iconStartIcon.isNullOrEmpty() && zTextData.iconEnd.isNullOrEmpty()) {
                this@ZTextView.bindTextViewDefaults(zTextData)
                if (zTextData.getTextColor(context, Int.MIN_VALUE) == Int.MIN_VALUE && resolvedColor != Int.MIN_VALUE) {
                    setTextColor(resolvedColor)
                }
            } else {
                val text = zTextData.text.toString()
                // Both icons are drawn in one color, taken from the start icon when it exists,
                // otherwise from the end icon.
                val symbolColor = if (!zTextData.iconStartIcon.isNullOrEmpty()) zTextData.getIconStartColor(context) else zTextData.getIconEndColor(context)
                val iconEndValue = zTextData.iconEnd
                val iconStartValue = zTextData.iconStartIcon
                // A null size makes the icon fall back to the sushi_textsize_300 dimension.
                val start: Float?  = startIconSize?.toFloat()
                val end: Float?  = endIconSize?.toFloat()
                val builder = StringBuilder()
                val symbolHexString = ArrayList<String>()
                val symbolTextSizeDimension = ArrayList<Float>()
                val textSize = AppResources.getDimension2(R.dimen.sushi_textsize_300)
                // Each "$" marks the place of an icon glyph in the formatted text.
                if (iconStartValue.isNullOrEmpty().not()) {
                    builder.append("$", " ", " ")
                    symbolHexString.add(iconStartValue)
                    symbolTextSizeDimension.add(start ?: textSize)
                }
                builder.append(text)
                if (iconEndValue.isNullOrEmpty().not()) {
                    builder.append(" ", " ", "$")
                    symbolHexString.add(iconEndValue)
                    symbolTextSizeDimension.add(end ?: textSize)
                }
                setText(
                    TextFormatter.formatIconText(
                        context,
                        builder,
                        symbolHexString.toTypedArray(),
                        null,
                        symbolTextSizeDimension.toFloatArray(),
                        false,
                        textSize,
                        symbolColor
                    )
                )
                // Runs after setText, so the type's size and weight apply to the formatted text; a
                // null type falls back to 13.
                setTextViewType(zTextData.type ?: 13)
                setTextColor(zTextData.getTextColor(context))
            }
            // Both branches share this padding, these margins and gravity.
            compoundDrawablePadding = context.getDimenPixels(R.dimen.sushi_spacing_micro)
            setPaddingRelative(
                context.getDimenPixels(layoutConfigData.paddingStart),
                context.getDimenPixels(layoutConfigData.paddingTop),
                context.getDimenPixels(layoutConfigData.paddingEnd),
                context.getDimenPixels(layoutConfigData.paddingBottom)
            )
            // A null widthType or heightType falls back to WRAP_CONTENT.
            val params = LinearLayout.LayoutParams(widthType
                ?: LinearLayout.LayoutParams.WRAP_CONTENT, heightType
                ?: LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = context.getDimenPixels(layoutConfigData.marginBottom)
                topMargin = context.getDimenPixels(layoutConfigData.marginTop)
                marginStart = context.getDimenPixels(layoutConfigData.marginStart)
                marginEnd = context.getDimenPixels(layoutConfigData.marginEnd)
                gravity = layoutConfigData.layoutGravity
                // Sets the view's own text gravity, apart from its layout gravity in the parent.
                this@ZTextView.gravity = layoutConfigData.gravity
            }
            visibility = View.VISIBLE
            layoutParams = params
        } ?: run {
            visibility = View.GONE
        }
    }

    fun getCachedView(id: Int): View? {
        // The return inside the lambda leaves getCachedView without storing anything, so a missing
        // view is never cached as null.
        return viewCache.getOrPut(id) { findViewById<View>(id) ?: return null }
    }

    companion object TextSizeMapper {
        /**
         * A non-negative type always lands in 0 to 9; the else branch is reached only by negative
         * types, such as -5.
         */
        fun getTextSizeRes(zTextType: Int): Int = when (zTextType % 10) {
            0 -> R.dimen.sushi_textsize_050
            1 -> R.dimen.sushi_textsize_100
            2 -> R.dimen.sushi_textsize_200
            3 -> R.dimen.sushi_textsize_300
            4 -> R.dimen.sushi_textsize_400
            5 -> R.dimen.sushi_textsize_500
            6 -> R.dimen.sushi_textsize_600
            7 -> R.dimen.sushi_textsize_700
            8 -> R.dimen.sushi_textsize_800
            9 -> R.dimen.sushi_textsize_900
            else -> R.dimen.sushi_textsize_500
        }
    }
}
