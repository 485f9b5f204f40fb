/*
 * Renders a rating tag: a rounded cyan container holding a rating text, an icon, a subtitle and an
 * optional separator. Sizing comes from a tag size string that setDimenConfig turns into text size
 * codes and dimension resource ids, which it stores in mutable fields. setRatingData first reruns
 * that mapping for the data's tagSize, falling back to the constructor's dimenConfig. It then
 * binds every child and converts those resource ids to pixels. Children are fetched through
 * findCachedView, so each successful lookup calls findViewById only once.
 */
package com.elnenor.uikit.snippets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZSeparator
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.V2TagRatingData
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.bindMarkdownTextDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setRoundedBackground
import com.elnenor.uikit.utils.setGradientBackgroundDefaults

class ZTagRatingV2 @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val dimenConfig: String? = SnippetConstants.TAG_SIZE_100
) : ConstraintLayout(ctx, attributeSet, defStyleAttr) {

    /**
     * Maps view ids to the children found by findCachedView. It is declared before init so that it
     * already exists when init first uses it.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Passed as the first argument of ZTextData.fromTextData; setDimenConfig overwrites it with
     * 30, 32, 33 or 34.
     */
    private var titleTextSize: Int = 30
    private var subtitleTextSize: Int = 30
    private var iconSize: Int = R.dimen.sushi_textsize_050
    /**
     * These fields and the ones below hold dimension resource ids, not pixels. They are converted
     * with getDimenPixels only when setRatingData applies them.
     */
    private var horizontalPadding: Int = R.dimen.sushi_spacing_micro
    private var verticalPadding: Int = R.dimen.sushi_spacing_micro
    private var borderWidth: Int = R.dimen.sushi_spacing_micro

    private var minWidth: Int = R.dimen.rating_100_min_width
    private var minHeight: Int = R.dimen.rating_100_min_height

    private var titlePaddingEnd: Int = R.dimen.sushi_spacing_micro

    init {
        inflate(context, R.layout.layout_rating_type_tag_v2, this)
        val cornerRadius = context.getDimenPixels(R.dimen.sushi_spacing_mini).toFloat()
        // Applies the constructor's size right away; setRatingData may later replace it with the
        // data's tagSize.
        setDimenConfig(dimenConfig)
        // The cast fails if the inflated layout has no ratingContainer, because findCachedView
        // then returns null.
        val ratingContainer = findCachedView(R.id.ratingContainer) as LinearLayout
        val backgroundColor = ContextCompat.getColor(context, R.color.sushi_cyan_700)
        ratingContainer.setRoundedBackground(backgroundColor, cornerRadius)
    }

    // Picks text sizes, paddings and minimum dimensions for the given tag size.
    private fun setDimenConfig(ratingSize: String?) {
        // Matched by string equality, and a null or unknown size takes the else branch. Example:
        // TAG_SIZE_300 gives text size 33, star_icon_300, size_3 for both paddings and the
        // rating_300 minimums.
        when (ratingSize) {
            SnippetConstants.TAG_SIZE_100 -> {
                titleTextSize = 30
                subtitleTextSize = 30
                iconSize = R.dimen.star_icon_100
                titlePaddingEnd = R.dimen.sushi_spacing_nano
                horizontalPadding = R.dimen.size_3
                verticalPadding = R.dimen.sushi_spacing_nano
                borderWidth = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_100_min_width
                minHeight = R.dimen.rating_100_min_height
            }
            SnippetConstants.TAG_SIZE_200 -> {
                titleTextSize = 32
                subtitleTextSize = 32
                iconSize = R.dimen.star_icon_200
                titlePaddingEnd = R.dimen.sushi_spacing_nano
                horizontalPadding = R.dimen.sushi_spacing_micro
                verticalPadding = R.dimen.sushi_spacing_nano
                borderWidth = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_200_min_width
                minHeight = R.dimen.rating_200_min_height
            }
            SnippetConstants.TAG_SIZE_300 -> {
                titleTextSize = 33
                subtitleTextSize = 33
                iconSize = R.dimen.star_icon_300
                titlePaddingEnd = R.dimen.sushi_spacing_nano
                horizontalPadding = R.dimen.size_3
                verticalPadding = R.dimen.size_3
                borderWidth = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_300_min_width
                minHeight = R.dimen.rating_300_min_height
            }
            SnippetConstants.TAG_SIZE_400 -> {
                titleTextSize = 34
                subtitleTextSize = 34
                iconSize = R.dimen.star_icon_400
                titlePaddingEnd = R.dimen.sushi_spacing_micro
                horizontalPadding = R.dimen.sushi_spacing_micro
                verticalPadding = R.dimen.sushi_spacing_micro
                borderWidth = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_400_min_width
                minHeight = R.dimen.rating_400_min_height
            }
            // Same as TAG_SIZE_400 except for a thicker border (sushi_spacing_mini) and the
            // rating_500 minimums.
            SnippetConstants.TAG_SIZE_500 -> {
                titleTextSize = 34
                subtitleTextSize = 34
                iconSize = R.dimen.star_icon_400
                titlePaddingEnd = R.dimen.sushi_spacing_micro
                horizontalPadding = R.dimen.sushi_spacing_micro
                verticalPadding = R.dimen.sushi_spacing_micro
                borderWidth = R.dimen.sushi_spacing_mini
                minWidth = R.dimen.rating_500_min_width
                minHeight = R.dimen.rating_500_min_height
            }
            else -> {
                titleTextSize = 34
                subtitleTextSize = 34
                iconSize = R.dimen.star_icon_400
                minWidth = R.dimen.rating_400_min_width
                minHeight = R.dimen.rating_400_min_height
            }
        }
    }

    // Looks up a child view by id and caches the result.
    fun findCachedView(id: Int): View? {
        // Only non-null results are stored, so an id missing from the layout is searched again on
        // every call. Entries are never removed.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    fun setRatingData(data: V2TagRatingData?) {
        // Must run before the bindings below, because they all read the fields it sets. With null
        // data, the constructor's dimenConfig is applied again.
        setDimenConfig(data?.tagSize ?: dimenConfig)
        (findCachedView(R.id.ratingText) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(titleTextSize, textData = data?.titleData, defaultTextColor = R.color.sushi_white)
        )

        // Falls back to sushi_cyan_700, the same color init uses, when resolveColor returns null.
        val backgroundColor =
            context.resolveColor(data?.bgColor) ?: ContextCompat.getColor(
                context,
                R.color.sushi_cyan_700
            )

        (findCachedView(R.id.ratingContainer) as LinearLayout).setGradientBackgroundDefaults(
            backgroundColor.takeIf { data?.gradientColorData == null },
            context.getDimenPixels(borderWidth).toFloat(),
            if (data?.gradientColorData == null) {
                // Without a gradient, the border color is borderColor, or the fill color when that
                // yields null. When gradientColorData is set, the fill argument is null, the
                // border is transparent and the gradient's drawable replaces the empty
                // GradientDrawable.
                context.resolveColor(data?.borderColor) ?: backgroundColor
            } else {
                ContextCompat.getColor(context, R.color.color_transparent)
            },
            context.getDimenPixels(R.dimen.sushi_spacing_pico),
            data?.gradientColorData?.getLinearGradientColorDrawable(context) ?: GradientDrawable(),
            null
        )

        (findCachedView(R.id.ratingContainer) as LinearLayout).apply {
            // The minimums and paddings come from the resource ids chosen by setDimenConfig.
            // Horizontal padding goes on the left and right, vertical padding on the top and
            // bottom.
            minimumHeight = context.getDimenPixels(minHeight)
            minimumWidth = context.getDimenPixels(minWidth)

            setPadding(
                context.getDimenPixels(horizontalPadding),
                context.getDimenPixels(verticalPadding),
                context.getDimenPixels(horizontalPadding),
                context.getDimenPixels(verticalPadding),
            )
        }

        (findCachedView(R.id.ratingText) as TextView).setPadding(
            0,
            0,
            context.getDimenPixels(titlePaddingEnd),
            0
        )



        (findCachedView(R.id.ratingIcon) as ZIconFontTextView)
            .bindIconFont(data?.iconData, color = ContextCompat.getColor(context, R.color.sushi_white))

        (findCachedView(R.id.ratingIcon) as AppCompatTextView).apply {
            // COMPLEX_UNIT_PX uses the dimension's pixel value as is, with no further density or
            // font scaling. This runs after bindIconFont, so this size is the last one set in this
            // method.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimenPixels(iconSize).toFloat())
        }

        (findCachedView(R.id.ratingSubtitle) as ZTextView).bindMarkdownTextDefaults(
            ZTextData.fromTextData(subtitleTextSize, textData = data?.subtitleData, defaultTextColor = R.color.sushi_grey_600)
        )

        // A null data object and a null showUnderline both hide the separator with GONE, so it
        // takes up no space.
        if (data?.showUnderline == true) {
            (findCachedView(R.id.subtitleSeparator) as ZSeparator).visibility = View.VISIBLE
        } else {
            (findCachedView(R.id.subtitleSeparator) as ZSeparator).visibility = View.GONE
        }
    }
}
