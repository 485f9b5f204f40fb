/*
 * Draws a code-entry field with one box per character: the EditText's own background is removed,
 * and onDraw paints numItems rounded boxes centered in the padded width, with each typed character
 * centered in its box. Sizes and colors come from StyleableAttrIds.ATTRS_26 in the constructor,
 * falling back to the companion's dp defaults. onDraw works out where the row starts and picks
 * each box's stroke color from colorStates. It then passes each box index to drawRoundRectangle,
 * which repeats the same layout math to place the stroke and the fill.
 */
package com.elnenor.uikit.atom

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import compat.ColorResolver
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.referral.ReferralClickListener
import com.elnenor.uikit.StyleableAttrIds
import units.DpUtils

class ZOtpEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = com.razorpay.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val defaultFillColor = ColorResolver.getColor(
        context,
        R.color.sushi_white
    )
    private val defaultFocusedColor = ColorResolver.getColor(
        context,
        R.color.sushi_black
    )
    private val defaultSelectedColor = ColorResolver.getColor(
        context,
        R.color.sushi_grey_300
    )

    private val stateSets = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(android.R.attr.state_focused)
    )

    private val stateColors = intArrayOf(defaultSelectedColor, defaultFocusedColor)
    private var colorStates = ColorStateList(stateSets, stateColors)

    init {
        // Clears the default EditText background so only the boxes painted in onDraw show.
        setBackgroundResource(0)
    }

    companion object {
        /**
         * Every instance shares these defaults, which are in dp except the count; they are read
         * when a view is built, so changing them affects only views created afterwards.
         */
        @JvmField
        var defaultNumItems = 6

        @JvmField
        var defaultHeight = 48f

        @JvmField
        var defaultItemWidth = 44f

        @JvmField
        var defaultCornerRadius = 4f

        @JvmField
        var defaultStrokeWidth = 1f

        @JvmField
        var defaultSpacing = 13f
    }

    private var strokeWidth = 0f
    private var cornerRadius = 0f
    private var numItems = defaultNumItems
    private var height = 0f
    private var itemSpacing = 0f
    private var itemWidth = 0f
    @JvmField
    var clickListener: OnClickListener? = null

    /**
     * Replacing this changes stroke colors on the next draw; onDraw looks up only the selected and
     * focused states in it.
     */
    var mColorStates: ColorStateList
        get() = colorStates
        set(value) {
            colorStates = value
        }

    private val fillPaint = Paint()
    private val strokePaint: Paint
    private var charWidths: FloatArray
    private val outerRect: RectF
    private val innerRect: RectF

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrIds.ATTRS_26,
            defStyleAttr,
            0
        )
        setupAttributes(typedArray)
        typedArray.recycle()
        strokePaint = Paint()
        strokePaint.strokeWidth = strokeWidth
        charWidths = FloatArray(numItems)
        // The base view gets its own listener built with this view, while the override at the end
        // of the class stores outside listeners in clickListener instead of passing them on.
        super.setOnClickListener(ReferralClickListener(this))
        outerRect = RectF()
        innerRect = RectF()
    }

    /**
     * Reads ATTRS_26 by index: 0 is the fill, 1 the focused stroke, 2 the selected stroke, 3 the
     * stroke width, 4 the corner radius, 5 the box height, 6 the spacing and 7 the box width. At
     * density 2, an unset height becomes 48 × 2 = 96 px.
     */
    private fun setupAttributes(typedArray: TypedArray) {
        // The defaults are kept in dp and converted to pixels here
        val density = context.resources.displayMetrics.density
        height = typedArray.getDimension(5, defaultHeight * density)
        itemWidth = typedArray.getDimension(7, defaultItemWidth * density)
        cornerRadius = typedArray.getDimensionPixelSize(
            4, 0
        ).toFloat()

        itemSpacing =
            typedArray.getDimension(6, defaultSpacing * density)
        strokeWidth =
            typedArray.getDimension(3, defaultStrokeWidth * density)

        stateColors[1] = typedArray.getColor(
            1,
            defaultFocusedColor
        )

        stateColors[0] = typedArray.getColor(
            2,
            defaultSelectedColor
        )

        val defaultColor = typedArray.getColor(
            0,
            defaultFillColor
        )

        fillPaint.color = defaultColor
    }

    override fun onDraw(canvas: Canvas) {
        val offset = strokeWidth / 2
        val contentWidth = width - paddingStart - paddingEnd
        // With the defaults at density 1, the row is 6 × 44 + 5 × 13 = 329 px; in a 360 px content
        // area startOffset is (360 − 329) / 2 = 15.5, which centers the row.
        val totalSpacing = itemWidth * numItems + itemSpacing * (numItems - 1)
        val startOffset = (contentWidth - totalSpacing) / 2

        if (startOffset < 0) {
            // Shrink the boxes when they don't fit into the available width; they then fit, so
            // later draws leave them as they are
            val scale = contentWidth / totalSpacing
            // In a 300 px area the scale is 300 / 329 ≈ 0.91, and it is applied to every size so
            // the boxes keep their proportions.
            itemSpacing *= scale
            height *= scale
            itemWidth *= scale
            strokeWidth *= scale
            cornerRadius *= scale
        }
        // A negative offset has already been absorbed by the scaling, so the row then starts at
        // the left padding.
        var currentX = scrollX + paddingStart + startOffset.coerceAtLeast(0f)
        val currentY = scrollY + offset
        // With no text nothing is drawn, not even the empty boxes.
        val editableText = text ?: return
        // Measures only the characters that have a box, so text longer than numItems never
        // overruns the buffer.
        paint.getTextWidths(editableText.toString(), 0, minOf(editableText.length, charWidths.size), charWidths)
        val textMetrics = paint.fontMetrics
        // Font top is negative and bottom is positive, so subtracting half their sum from the
        // box's vertical middle centers the glyph's extent on it.
        val textHeightOffset = textMetrics.top + textMetrics.bottom
        for (i in 0 until numItems) {
            // A box counts as clear when it has no character yet, except the first box, which
            // never does. With text 12 and focus, boxes 0 and 1 take the selected color and boxes
            // 2 to 5 the focused color; without focus every box takes the focused color.
            val isCurrentCharClear = i >= editableText.length && i != 0
            if (isFocused && !isCurrentCharClear) {
                strokePaint.color = colorStates.getColorForState(
                    intArrayOf(android.R.attr.state_selected),
                    defaultSelectedColor
                )
            } else {
                strokePaint.color = colorStates.getColorForState(
                    intArrayOf(android.R.attr.state_focused),
                    defaultSelectedColor
                )
            }
            drawRoundRectangle(i, canvas)
            if (editableText.length > i) {
                // Character i is placed at its box's horizontal center minus half its measured
                // width.
                canvas.drawText(
                    editableText,
                    i,
                    i + 1,
                    currentX + itemWidth / 2 - charWidths.get(i) / 2,
                    currentY + height / 2 - textHeightOffset / 2,
                    paint
                )
            }
            currentX += itemWidth + itemSpacing
        }
    }

    // Draws the box of one item: the stroke first, then the fill inside it
    private fun drawRoundRectangle(index: Int, canvas: Canvas) {
        val offset = strokeWidth / 2

        val contentWidth = width - paddingStart - paddingEnd
        val strokeWidth = DpUtils.toDp(strokeWidth)
        val totalSpacing = itemWidth * numItems + itemSpacing * (numItems - 1)
        // Same layout as onDraw, except that the start offset is truncated to whole pixels and
        // clamped at zero; half the stroke width is then added to left.
        var startOffset = ((contentWidth - totalSpacing) / 2).toInt()

        if (startOffset < 0) startOffset = 0
        val left = scrollX + paddingStart + startOffset + (itemWidth + itemSpacing) * index + offset
        val right = left + itemWidth
        val top = scrollY.toFloat()
        val bottom = height + top
        outerRect.let {
            it.left = left
            it.bottom = bottom
            it.right = right
            it.bottom = bottom
        }
        // The fill is inset on every side, so the stroke drawn first stays visible around it.
        innerRect.let {
            it.top = top + strokeWidth
            it.bottom = bottom - strokeWidth
            it.left = left + strokeWidth
            it.right = right - strokeWidth
        }
        canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, strokePaint)
        canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, fillPaint)
    }

    fun setNumItems(numItems: Int) {
        this.numItems = numItems
        // Reallocates the width buffer so that getTextWidths in onDraw has one entry per box.
        charWidths = FloatArray(numItems)
    }

    /**
     * Outside listeners are only stored here; the base view keeps the listener set in init.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }
}
