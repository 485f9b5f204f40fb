/*
 * Measures views and text: the bounds of a view in window or screen coordinates, dp-to-pixel
 * conversion, screen width, width overrides, and the pixel width of the text a rating row will
 * draw. The top-level functions do the work. The ViewHelper object only forwards to them as static
 * methods for Java callers.
 */
package com.elnenor.uikit.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.RectF
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.BarRatingData
import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.organisms.snippets.V2TagRatingData
import com.elnenor.uikit.snippets.BlockRatingItemData
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.snippets.TextRatingItemData
import shared.SharedResources
import kotlin.math.roundToInt

/**
 * Uses the measured size, not the laid-out size, so it only makes sense after a measure pass; a
 * view at (10, 20) measured 100 by 50 gives (10, 20, 110, 70).
 */
fun getRectInWindow(view: View): RectF {
    val coordinates = IntArray(2)
    view.getLocationInWindow(coordinates)
    return RectF(
        coordinates[0].toFloat(),
        coordinates[1].toFloat(),
        (coordinates[0] + view.measuredWidth).toFloat(),
        (coordinates[1] + view.measuredHeight).toFloat(),
    )
}

/**
 * Same as getRectInWindow, but offset by the window's position on the screen.
 */
fun getRectOnScreen(view: View): RectF {
    val coordinates = IntArray(2)
    view.getLocationOnScreen(coordinates)
    return RectF(
        coordinates[0].toFloat(),
        coordinates[1].toFloat(),
        (coordinates[0] + view.measuredWidth).toFloat(),
        (coordinates[1] + view.measuredHeight).toFloat()
    )
}

/**
 * Scales by the context's density and rounds half up: 3dp at density 1.5 is 4.5 and becomes 5.
 */
fun dpToPx(context: Context, dpIn: Float): Int {
    val floatResult = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpIn,
        context.resources.displayMetrics
    )

    return floatResult.roundToInt()
}

fun getScreenWidth(): Int = AppResources.getDisplayMetrics().widthPixels

/**
 * Uses the system resources' density and returns an unrounded Float, unlike dpToPx.
 */
fun dpToPxSystem(dpIn: Float) = dpIn * Resources.getSystem().displayMetrics.density

fun removeLayoutListener(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
}

/**
 * The float width is truncated, so 120.9 becomes 120; when there are no params, a new set keeps
 * the current height, which is 0 before layout.
 */
fun setViewWidth(view: View, width: Float) {
    val layoutParams = view.layoutParams?.apply { this.width = width.toInt() }
        ?: ViewGroup.LayoutParams(width.toInt(), view.height)
    view.layoutParams = layoutParams
}

/**
 * Joins the visible text of every item into one string and measures it at a single text size,
 * giving an approximate width for the row.
 */
fun getRatingTextWidth(items: List<RatingSnippetItemData>?, textSize: Float): Float {
    // Only an empty list short-circuits; a null list measures an empty string
    val finalSize = if (items?.isEmpty() == true) {
        0f
    } else {
        var sizeToUse = textSize
        val builder = StringBuilder()
        // Items with null ratingData add nothing; an item that matches several types is handled
        // only by the first matching branch.
        items?.forEach { item ->
            item.ratingData?.let {
                when (it) {
                    is BarRatingData -> {
                        // Numbers are appended as Double text, so a value of 4 contributes "4.0".
                        it.value?.let { builder.append(it.toDouble()) }
                        it.tagText?.let { tt -> tt.text?.let { builder.append(it) } }
                    }
                    is TagData -> { it.tagText?.let { tt -> tt.text?.let { builder.append(it).append(" ") } } }
                    is BlockRatingItemData -> {
                        it.iconData?._code?.let { builder.append(it) }
                        it.titleData?.text?.let { builder.append(it) }
                        it.subtitleData?.text?.let { builder.append(it) }
                    }
                    is RatingData -> {
                        it.value?.let { builder.append(it.toDouble()) }
                        it.tagText?.let { tt -> tt.text?.let { builder.append(it) } }
                    }
                    is TextRatingItemData -> {
                        it.title?.text?.let { builder.append(it) }
                        it.subtitle?.text?.let { builder.append(it) }
                    }
                    is V2TagRatingData -> {
                        it.titleData?.text?.let { builder.append(it) }
                        it.subtitleData?.text?.let { builder.append(it) }
                        try {
                            // The last V2TagRatingData with a parsable size sets the size for the
                            // whole string; a NumberFormatException is logged and the previous
                            // size is kept.
                            sizeToUse = AppResources.getDimension(
                                ZTextView.getTextSizeRes(it.tagSize.sizeNameToIndex())
                            )
                        } catch (e: NumberFormatException) {
                            SharedResources.cachedModel?.logError(e)
                        }
                    }
                }
            }
        }
        measureTextBounds(
            builder.toString(),
            sizeToUse,
            null
        ).width().toFloat()
    }
    return finalSize
}

/**
 * The calls must be fully qualified, because an unqualified call here would resolve to the member
 * itself and recurse.
 */
object ViewHelper {
    @JvmStatic
    fun getRectInWindow(view: View): RectF = com.elnenor.uikit.utils.getRectInWindow(view)

    @JvmStatic
    fun dpToPx(context: Context, dpIn: Float): Int = com.elnenor.uikit.utils.dpToPx(context, dpIn)

    @JvmStatic
    fun getScreenWidth(): Int = com.elnenor.uikit.utils.getScreenWidth()

    @JvmStatic
    fun setViewWidth(view: View, width: Float) = com.elnenor.uikit.utils.setViewWidth(view, width)

    @JvmStatic
    fun getRatingTextWidth(items: List<RatingSnippetItemData>?, textSize: Float): Float =
        com.elnenor.uikit.utils.getRatingTextWidth(items, textSize)
}
