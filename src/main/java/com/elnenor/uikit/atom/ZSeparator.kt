/*
 * Draws a divider whose shape is chosen by an integer type read from XML: solid horizontal lines
 * (0, 5), dotted (1) or dashed (4) horizontal lines, vertical dots (3), a vertical line (6), a bar
 * in the pink colour resource (2) or a line with a raised triangular notch (7). The constructor
 * reads the type, indent flags and colour once. onMeasure turns the type into a size and, for
 * types 0, 1, 4, 5 and 7, widens the layout margins by the indent spaces. onDraw then paints with
 * one shared Paint; setters store a value and redraw, and only the type setter also requests a new
 * layout.
 */
package com.elnenor.uikit.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.getDimenPixels

class ZSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Reused across draws: each onDraw branch sets colour and stroke width before painting, and
     * the default fill style makes drawCircle give solid dots.
     */
    private val paint: Paint = Paint()
    private var separatorType: Int = 0
    private var leftIntented: Boolean = false
    private var rightIntented: Boolean = false
    private var topIntented: Boolean = false
    private var bottomIntented: Boolean = false
    /**
     * Set after the first successful applyMargins so repeated measure passes do not keep adding
     * the indent spaces onto the margins.
     */
    private var layoutMarginsApplied: Boolean = false
    private var bothSideIntented: Boolean = false
    /**
     * Colour for every type except 2 and 7, which use fixed colour resources; defaults to the grey
     * resource when the attribute is absent.
     */
    private var separatorColor = 0

    init {
        with(context.obtainStyledAttributes(attrs, ATTRS)) {
            try {
                separatorType = getInt(SEPARATOR_TYPE, 0)
                leftIntented = getBoolean(IS_LEFT_INTENTED, false)
                rightIntented = getBoolean(IS_RIGHT_INTENTED, false)
                topIntented = getBoolean(IS_TOP_INTENTED, false)
                bottomIntented = getBoolean(IS_BOTTOM_INTENTED, false)
                bothSideIntented = getBoolean(IS_BOTH_SIDE_INTENTED, false)
                separatorColor = getColor(
                    SEPARATOR_COLOR,
                    ContextCompat.getColor(context, R.color.sushi_grey_300)
                )
            } finally {
                // Recycling in finally returns the typed array even if reading an attribute
                // throws.
                recycle()
            }
        }
    }

    /**
     * Adds the given spaces to the existing margins rather than replacing them, e.g. a 4px left
     * margin plus a 16px indent becomes 20px. Does nothing when the params carry no margins or
     * margins were already applied, so it takes effect at most once per view.
     */
    fun applyMargins(left: Int, right: Int, top: Int, bottom: Int) {
        if (layoutMarginsApplied || layoutParams !is ViewGroup.MarginLayoutParams) {
            return
        }
        (layoutParams as ViewGroup.MarginLayoutParams).also {
            it.setMargins(
                it.leftMargin + left,
                it.topMargin + top,
                it.rightMargin + right,
                it.bottomMargin + bottom
            )
            // New margins only take effect on another layout pass, so one is requested here.
            requestLayout()
            layoutMarginsApplied = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = height
        paint.apply {
            // 1.5dp rounded to pixels; at density 2 this is (3 + 0.5).toInt() = 3px. It is the dot
            // radius, dash gap and spacing unit for types 1, 3 and 4.
            val defaultThickness = (1.5f * context.resources.displayMetrics.density + 0.5f).toInt()
            when (separatorType) {
                1 -> {
                    // Horizontal dots: each dot is 2 * thickness wide with a thickness gap, centred
                    color = separatorColor
                    // Fits as many dot-plus-gap steps of 3 * thickness as the width allows.
                    // Worked: thickness 3, width 100 gives 103 / 9 = 11 dots using 2*3*11 + 3*10 =
                    // 96px, so the first centre is at (100 - 96) / 2 + 3 = 5 and the last at 95,
                    // stepping by 9px.
                    val totalSpaceRequired =
                        2 * defaultThickness * ((width + defaultThickness) / (3 * defaultThickness)) + defaultThickness * (((width + defaultThickness) / (3 * defaultThickness)) - 1)
                    var startX =
                        ((width - totalSpaceRequired) / 2) + defaultThickness
                    // The limit mirrors the start offset on the right. With fewer than 2 *
                    // thickness pixels, the count is 0, the start already passes the limit and
                    // nothing is drawn.
                    while (startX <= width - ((width - totalSpaceRequired) / 2) - defaultThickness) {
                        canvas.drawCircle(
                            startX.toFloat(),
                            measuredHeight / 2f,
                            defaultThickness.toFloat(),
                            this
                        )
                        startX += 3 * defaultThickness
                    }

                }
                4 -> {
                    // Horizontal dashes: each dash is 2 * thickness long with a thickness gap, centred
                    color = separatorColor
                    strokeWidth = height.toFloat()
                    val parts = (width + defaultThickness) / (3 * defaultThickness)
                    val totalSpaceRequired =
                        2 * defaultThickness * parts + defaultThickness * (parts - 1)
                    // Dashes start at the left edge of the used span, not at a centre. Worked:
                    // width 100, thickness 3 gives 11 dashes starting at 2, 11, ..., 92, each 6px
                    // long, the last ending at 98.
                    var startX = ((width - totalSpaceRequired) / 2)
                    while (startX <= width - ((width - totalSpaceRequired) / 2) - defaultThickness) {
                        canvas.drawLine(
                            startX.toFloat(),
                            height / 2f,
                            (startX + 2 * defaultThickness).toFloat(),
                            height / 2f,
                            this
                        )
                        startX += 3 * defaultThickness
                    }
                }
                3 -> {
                    // Vertical dots, laid out like the horizontal ones
                    color = separatorColor
                    // Same arithmetic as type 1 but along the height, with dots centred on the
                    // measured width.
                    val totalSpaceRequired =
                        2 * defaultThickness * ((height + defaultThickness) / (3 * defaultThickness)) + defaultThickness * (((height + defaultThickness) / (3 * defaultThickness)) - 1)
                    var startY =
                        ((height - totalSpaceRequired) / 2) + defaultThickness
                    while (startY <= height - ((height - totalSpaceRequired) / 2) - defaultThickness) {
                        canvas.drawCircle(
                            measuredWidth / 2f,
                            startY.toFloat(),
                            defaultThickness.toFloat(),
                            this
                        )
                        startY += 3 * defaultThickness
                    }

                }
                2 -> {
                    // Type 2 ignores separatorColor.
                    color = ContextCompat.getColor(context, R.color.sushi_pink_400)
                    strokeWidth = height.toFloat()
                    canvas.drawLine(
                        0f,
                        height / 2f,
                        width.toFloat(),
                        height / 2f,
                        this
                    )
                }
                6 -> {
                    color = separatorColor
                    strokeWidth = width.toFloat()
                    canvas.drawLine(
                        width / 2f,
                        0f,
                        width / 2f,
                        height.toFloat(),
                        this
                    )
                }
                0, 5 -> {
                    color = separatorColor
                    strokeWidth = height.toFloat()
                    canvas.drawLine(
                        0f,
                        height / 2f,
                        width.toFloat(),
                        height / 2f,
                        this
                    )
                }
                7 ->{
                    canvas.drawPath(menuSeparatorPath, menuSeparatorPaint)
                }
            }
        }
    }

    /**
     * Heights go through resolveSize, so an exact parent spec wins and an at-most spec caps the
     * dimen. On each side an indent flag (or the both-side flag for left and right) replaces the
     * padding with the page side space; these spaces become extra margins for types 0, 1, 4, 5 and
     * 7 and added width for type 2.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Types that do not set a width keep the incoming width spec's size as measured width
        var measureWidth = MeasureSpec.getSize(widthMeasureSpec)
        var measureHeight = 0
        val leftSpace = if (leftIntented || bothSideIntented) {
            getDimenPixels(context, R.dimen.sushi_spacing_page_side)
        } else paddingLeft
        val rightSpace = if (rightIntented || bothSideIntented) {
            getDimenPixels(context, R.dimen.sushi_spacing_page_side)
        } else paddingRight
        val topSpace = if (topIntented) {
            getDimenPixels(context, R.dimen.sushi_spacing_page_side)
        } else paddingTop
        val bottomSpace = if (bottomIntented) {
            getDimenPixels(context, R.dimen.sushi_spacing_page_side)
        } else paddingBottom
        when (separatorType) {
            0 -> {
                measureHeight =
                    resolveSize(getDimenPixels(context, R.dimen.sushi_spacing_pico), heightMeasureSpec)
                applyMargins(leftSpace, rightSpace, topSpace, bottomSpace)
            }
            1 -> {
                measureHeight =
                    resolveSize(getDimenPixels(context, R.dimen.sushi_spacing_micro), heightMeasureSpec)
                applyMargins(leftSpace, rightSpace, topSpace, bottomSpace)
            }
            4 -> {
                measureHeight =
                    resolveSize(getDimenPixels(context, R.dimen.sushi_spacing_pico), heightMeasureSpec)
                applyMargins(leftSpace, rightSpace, topSpace, bottomSpace)
            }
            5 -> {
                measureHeight =
                    resolveSize(getDimenPixels(context, R.dimen.sushi_spacing_macro), heightMeasureSpec)
                applyMargins(leftSpace, rightSpace, topSpace, bottomSpace)
            }
            3 -> {
                measureWidth = resolveSize(
                    getDimenPixels(context, R.dimen.z_vertical_dotted_separator_width),
                    widthMeasureSpec
                )
                // Vertical types ask for the parent's height plus vertical padding, clamped by
                // resolveSize; under an exact spec the result is just the spec size.
                measureHeight = resolveSize(paddingTop + paddingBottom + MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec)
            }
            2 -> {
                // Not resolved against the spec, so the pink bar always asks for both side spaces
                // plus its own width.
                measureWidth =
                    leftSpace + rightSpace + getDimenPixels(
                        context,
                        R.dimen.z_pink_separator_width
                    )
                measureHeight =
                    resolveSize(
                        paddingTop + getDimenPixels(
                            context,
                            R.dimen.z_pink_separator_height
                        ) + paddingBottom, heightMeasureSpec
                    )
            }
            7 -> {
                measureHeight =
                    resolveSize(getDimenPixels(context, R.dimen.z_triangle_height), heightMeasureSpec)
                applyMargins(leftSpace, rightSpace, topSpace, bottomSpace)
            }
            6 -> {
                measureWidth = resolveSize(
                    getDimenPixels(context, R.dimen.z_straight_separator_height),
                    widthMeasureSpec
                )
                measureHeight = resolveSize(paddingTop + paddingBottom + MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec)
            }
            else -> {
                // Unknown types measure to 0 x 0, and onDraw has no branch for them.
                measureWidth = 0
            }
        }
        setMeasuredDimension(measureWidth, measureHeight)
    }

    /**
     * invalidate only redraws; this flag is read in onMeasure, so it takes effect on the next
     * layout pass, and not at all once margins have been applied.
     */
    fun setBothSideIntented(bothSideIntented: Boolean) {
        this.bothSideIntented = bothSideIntented
        invalidate()
    }

    fun setBottomIntented(bottomIntented: Boolean) {
        this.bottomIntented = bottomIntented
        invalidate()
    }

    fun setSeparatorColor(separatorColor: Int) {
        this.separatorColor = separatorColor
        invalidate()
    }

    fun setTopIntented(topIntented: Boolean) {
        this.topIntented = topIntented
        invalidate()
    }

    /**
     * A new type can change the measured size as well as the drawing, hence both a layout request
     * and a redraw.
     */
    fun setZSeparatorType(separatorType: Int) {
        this.separatorType = separatorType
        requestLayout()
        invalidate()
    }

    /**
     * Grey stroke as thick as the separator height dimen, independent of separatorColor; built
     * anew on each access.
     */
    private val menuSeparatorPaint: Paint
        get() = Paint().apply {
            strokeWidth = getDimenPixels(context, R.dimen.z_separator_height).toFloat()
            pathEffect = null
            color = ContextCompat.getColor(context, R.color.sushi_grey_300)
            style = Paint.Style.STROKE
        }

    /**
     * The baseline sits at the triangle height. Drawn left to right: x 0 to the page side space,
     * up to the apex at space + half width (y 0), down to space + full width, then on to the
     * view's width. Each moveTo restarts at the previous end, so the path is four separate
     * segments.
     */
    private val menuSeparatorPath: Path
        get() = Path().apply {
            val leftSpace = getDimenPixels(context, R.dimen.sushi_spacing_page_side)
            val triangleWidthHalf = getDimenPixels(context, R.dimen.z_triangle_half_width)
            val zTriangleLeft = leftSpace + triangleWidthHalf
            val zTriangleCenter = zTriangleLeft
            val zTriangleHeight = getDimenPixels(context, R.dimen.z_triangle_height)
            val leftLineStartX = 0f
            val leftLineStartY = zTriangleHeight.toFloat()
            val leftLineEndX = leftSpace.toFloat()
            val leftLineEndY = zTriangleHeight.toFloat()

            moveTo(leftLineStartX, leftLineStartY)
            lineTo(leftLineEndX, leftLineEndY)

            moveTo(leftLineEndX, leftLineEndY)

            lineTo(
                zTriangleCenter.toFloat(),
                0f
            )

            moveTo(
                zTriangleCenter.toFloat(),
                0f
            )

            lineTo(
                zTriangleCenter.toFloat() + triangleWidthHalf,
                zTriangleHeight.toFloat()
            )

            moveTo(
                zTriangleCenter.toFloat() + triangleWidthHalf,
                zTriangleHeight.toFloat()
            )

            lineTo(
                width.toFloat(),
                zTriangleHeight.toFloat()
            )
        }

    companion object {
        /**
         * Indices are positions in the ZSeparator styleable array, which getInt, getBoolean and
         * getColor read by position, so they must follow that array's order.
         */
        private val ATTRS = R.styleable.ZSeparator
        private const val SEPARATOR_TYPE = 9
        private const val IS_LEFT_INTENTED = 3
        private const val IS_RIGHT_INTENTED = 2
        private const val IS_TOP_INTENTED = 4
        private const val IS_BOTH_SIDE_INTENTED = 7
        private const val IS_BOTTOM_INTENTED = 1
        private const val SEPARATOR_COLOR = 8
    }
}
