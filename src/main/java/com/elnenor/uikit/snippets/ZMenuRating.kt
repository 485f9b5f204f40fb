/*
 * Shows a row of five star views with a tag label and an optional subtitle, and sizes and colors
 * them from a preset name, styled attributes or per-call data. The init block inflates the layout
 * into this view, reads attributes into shared fields (starSize, spacing, textSize,
 * subtitleTextSize, filledColor, defaultColor, tagSize) and pushes them onto the stars. Each
 * setRatingData overload sets filledColor first, then calls setDimensionConfig, which recomputes
 * the size fields through setDimensionConfigControllers before writing them to the views, and then
 * fills the stars and binds the texts. The BarRatingData overload also sets the container's
 * padding and background.
 */
package com.elnenor.uikit.snippets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.StyleableAttrIds
import com.elnenor.uikit.atom.ZSeparator
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.BarRatingData
import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.utils.bindTextColor
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import collectionutils.getItemAt
import kotlinx.android.synthetic.main.menu_rating.view.*

class ZMenuRating @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Because inflate is given this view as root, it returns this view, so rootView refers to this
    // layout itself.
    private var rootView: View? = null
    // Holds stars one to five in order; index i - 1 is star i, which every fill loop depends on.
    private var ratingItems: ArrayList<RatingItem>? = null
    private var tagTextView: ZTextView? = null
    private var subtitleTextView: ZTextView? = null
    private var subtitleContainer: ConstraintLayout? = null
    @ColorInt
    private var filledColor = Color.RED
    @ColorInt
    private var defaultColor = Color.BLACK
    // Exclusive upper bound of the fill loops, so 1 until maxRating visits i = 1 to 5, one pass
    // per star.
    private val maxRating = 6
    private var starSize = 0f
    private var spacing = 0f
    private var textSize = 0
    private var subtitleTextSize = 0
    private var separator: ZSeparator? = null
    // Preset name last applied; init always leaves it non-null (a read name, themeDefault, or this
    // initial value when no theme is available), which the !! calls in setRatingData rely on.
    private var tagSize: String? = RatingSize.size100

    init {
        val inflater = LayoutInflater.from(context)
        rootView = inflater.inflate(R.layout.menu_rating,this)
        tagTextView = rootView?.findViewById(R.id.ratingText)
        subtitleTextView = rootView?.findViewById(R.id.ratingSubtitle)
        subtitleContainer = rootView?.findViewById(R.id.subtitleContainer)
        filledColor = ContextCompat.getColor(context, R.color.sushi_red_400)
        separator = rootView?.findViewById(R.id.separator)
        // These values stand only when the theme or styled attributes are unavailable; otherwise
        // the block below replaces them.
        spacing = context.getDimenPixels(R.dimen.sushi_spacing_pico).toFloat()
        starSize = context.getDimenPixels(R.dimen.star_rating_size_small).toFloat()
        textSize = context.getDimenPixels(R.dimen.star_rating_text_size_small)
        subtitleTextSize = context.getDimenPixels(R.dimen.star_rating_text_size_small)
        context.theme?.obtainStyledAttributes(attrs, StyleableAttrIds.ATTRS_24, defStyleAttr,defStyleRes)?.apply {
            // Index 4 of the styled attribute array is read as the preset name.
            tagSize = getString(4)
            // With no preset name, sizes come from dimension indices 1, 3 and 2 with small-size
            // fallbacks, and tagSize becomes themeDefault so later setDimensionConfig calls
            // re-read the attributes instead of using a fixed preset.
            if (tagSize == null) {
                tagSize = RatingSize.themeDefault
                starSize = getDimension(1, context.getDimenPixels(R.dimen.star_rating_size_small).toFloat())
                textSize = getDimension(3, context.getDimenPixels(R.dimen.star_rating_text_size_small).toFloat()).toInt()
                subtitleTextSize = getDimension(2, context.getDimenPixels(R.dimen.star_rating_text_size_small).toFloat()).toInt()
            } else {
                setDimensionConfigControllers(tagSize as String)
            }
            filledColor = getColor(6, ContextCompat.getColor(context, R.color.sushi_red_400))
            defaultColor = getColor(5, ContextCompat.getColor(context, R.color.sushi_grey_400))
            // Runs after the preset branch, so in init spacing always comes from index 0 or the
            // nano default and replaces any spacing the preset chose.
            spacing = getDimension(0, context.getDimenPixels(R.dimen.sushi_spacing_nano).toFloat())
            recycle()
        }
        ratingItems = ArrayList(5)
        rootView?.let {
            ratingItems?.add(it.findViewById(R.id.one))
            ratingItems?.add(it.findViewById(R.id.two))
            ratingItems?.add(it.findViewById(R.id.three))
            ratingItems?.add(it.findViewById(R.id.four))
            ratingItems?.add(it.findViewById(R.id.five))
        }
        // Pushes size, end margin and both colors onto each star; the margin is set only when the
        // params are MarginLayoutParams.
        ratingItems?.forEach { ratingItem ->
            ratingItem.layoutParams.also {
                it.width = starSize.toInt()
                it.height = starSize.toInt()
                (it as? MarginLayoutParams)?.marginEnd = spacing.toInt()
                ratingItem.layoutParams = it
                ratingItem.filledColor = filledColor
                ratingItem.defaultColor = defaultColor
            }
        }
        // Pixel unit because textSize already holds pixels; the subtitle text size is applied only
        // later, in setDimensionConfig.
        tagTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    // filledColor must already be set by the caller, because it is copied onto each star here;
    // defaultColor is not reapplied.
    private fun setDimensionConfig(size: String) {
        setDimensionConfigControllers(size)
        ratingItems?.forEach { ratingItem ->
            ratingItem.layoutParams.also {
                it.width = starSize.toInt()
                it.height = starSize.toInt()
                (it as? MarginLayoutParams)?.marginEnd = spacing.toInt()
                ratingItem.layoutParams = it
                ratingItem.filledColor = filledColor
            }
        }
        tagTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        subtitleTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize.toFloat())
    }

    // Writes only the shared fields and touches no views. Presets size100 to size700 also set
    // spacing, while small, medium, large, themeDefault and unknown names leave spacing as it was.
    // size500 to size700 reuse the size400 text dimensions.
    private fun setDimensionConfigControllers(size: String) {
        tagSize = size
        when {
            size == RatingSize.small -> {
                starSize = context.getDimenPixels(R.dimen.star_rating_size_small).toFloat()
                textSize = context.getDimenPixels(R.dimen.star_rating_text_size_small)
                subtitleTextSize = context.getDimenPixels(R.dimen.star_rating_text_size_small)
            }
            size == RatingSize.medium -> {
                starSize = context.getDimenPixels(R.dimen.star_rating_size_medium).toFloat()
                textSize = context.getDimenPixels(R.dimen.star_rating_text_size_medium)
                subtitleTextSize = context.getDimenPixels(R.dimen.star_rating_text_size_medium)
            }
            size == RatingSize.large -> {
                starSize = context.getDimenPixels(R.dimen.star_rating_size_large).toFloat()
                textSize = context.getDimenPixels(R.dimen.star_rating_text_size_large)
                subtitleTextSize = context.getDimenPixels(R.dimen.star_rating_text_size_large)
            }
            size == RatingSize.size100 -> {
                spacing = context.getDimenPixels(R.dimen.sushi_spacing_nano).toFloat()
                starSize = context.getDimenPixels(R.dimen.star_rating_size_100).toFloat()
                textSize = context.getDimenPixels(R.dimen.star_rating_text_size_100)
                subtitleTextSize = context.getDimenPixels(R.dimen.star_rating_text_size_100)
            }
            size == RatingSize.size200 -> {
                spacing = context.getDimenPixels(R.dimen.spacing_between_3dp).toFloat()
                starSize = context.getDimenPixels(R.dimen.star_rating_size_200).toFloat()
                textSize = context.getDimenPixels(R.dimen.star_rating_text_size_200)
                subtitleTextSize = context.getDimenPixels(R.dimen.star_rating_text_size_200)
            }
            size == RatingSize.size300 -> {
                spacing = context.getDimenPixels(R.dimen.sushi_spacing_micro).toFloat()
                starSize = context.getDimenPixels(R.dimen.star_rating_size_300).toFloat()
                textSize = context.getDimenPixels(R.dimen.star_rating_text_size_300)
                subtitleTextSize = context.getDimenPixels(R.dimen.star_rating_text_size_300)
            }
            size == RatingSize.size400 -> {
                starSize = context.getDimenPixels(R.dimen.star_rating_size_400).toFloat()
                spacing = context.getDimenPixels(R.dimen.sushi_spacing_mini).toFloat()
                textSize = context.getDimenPixels(R.dimen.star_rating_text_size_400)
                subtitleTextSize = context.getDimenPixels(R.dimen.star_rating_text_size_400)
            }
            size == RatingSize.size500 -> {
                starSize = context.getDimenPixels(R.dimen.star_rating_size_500).toFloat()
                spacing = context.getDimenPixels(R.dimen.sushi_spacing_mini).toFloat()
                textSize = context.getDimenPixels(R.dimen.star_rating_text_size_400)
                subtitleTextSize = context.getDimenPixels(R.dimen.star_rating_text_size_400)
            }
            size == RatingSize.size600 -> {
                starSize = context.getDimenPixels(R.dimen.star_rating_size_600).toFloat()
                spacing = context.getDimenPixels(R.dimen.sushi_spacing_mini).toFloat()
                textSize = context.getDimenPixels(R.dimen.star_rating_text_size_400)
                subtitleTextSize = context.getDimenPixels(R.dimen.star_rating_text_size_400)
            }
            size == RatingSize.size700 -> {
                starSize = context.getDimenPixels(R.dimen.star_rating_size_700).toFloat()
                spacing = context.getDimenPixels(R.dimen.sushi_spacing_macro).toFloat()
                textSize = context.getDimenPixels(R.dimen.star_rating_text_size_400)
                subtitleTextSize = context.getDimenPixels(R.dimen.star_rating_text_size_400)
            }
            size == RatingSize.themeDefault -> {
                // Sizes come from the view's styled attributes
                context.theme?.obtainStyledAttributes(attrs, StyleableAttrIds.ATTRS_24, defStyleAttr,0)?.apply {
                    // Fallbacks here are the size200 dimensions, unlike the small fallbacks in
                    // init, and the default style resource is passed as 0.
                    starSize = getDimension(1, context.getDimenPixels(R.dimen.star_rating_size_200).toFloat())
                    textSize = getDimension(3, context.getDimenPixels(R.dimen.star_rating_text_size_200).toFloat()).toInt()
                    subtitleTextSize = getDimension(3, context.getDimenPixels(R.dimen.star_rating_text_size_200).toFloat()).toInt()
                    recycle()
                }
            }
            else -> {
                // Unknown names fall back to large star and text sizes; subtitleTextSize keeps its
                // previous value.
                starSize = context.getDimenPixels(R.dimen.star_rating_size_large).toFloat()
                textSize = context.getDimenPixels(R.dimen.star_rating_text_size_large)
            }
        }
    }

    private fun setRating(ratingData: RatingData) {
        // A missing value counts as 0.0, which clears every star.
        val rating = ratingData.value ?: 0.0
        for (i in 1 until maxRating) {
            when {
                // Example for 3.4: i = 1, 2, 3 satisfy i <= 3.4 and fill fully; i = 4 has 3 < 3.4
                // <= 4, so it gets fillFraction 3.4 - 3 = 0.4; i = 5 is cleared. For a whole value
                // like 3.0, star 4 fails i - 1 < rating and is cleared, so no star is left at
                // fraction 0. Values of 5 or more fill all five, and zero or negative values clear
                // all.
                i <= rating -> ratingItems.getItemAt(i - 1)?.fillAll()
                i > rating && i - 1 < rating && rating <= i -> {
                    ratingItems.getItemAt(i - 1)?.also { ratingItem ->
                        val frac = rating.toInt()
                        ratingItem.fillFraction = rating - frac
                        // Redraw is requested explicitly after the fraction changes.
                        ratingItem.invalidate()
                    }
                }
                i > rating -> ratingItems.getItemAt(i - 1)?.clearAll()
            }
        }
        bindTexts(ratingData)
    }

    private fun bindTexts(data: RatingData) {
        // The == true check makes a null tagText or null text count as absent.
        val hasTagText = data.tagText?.text?.isNotEmpty() == true
        when {
            hasTagText -> {
                tagTextView?.visibility = VISIBLE
                tagTextView?.bindTextColor(data.tagText)
            }
            else -> {
                // INVISIBLE keeps the label's space so the stars do not shift, whereas a missing
                // subtitle below uses GONE and frees its space.
                tagTextView?.visibility = INVISIBLE
            }
        }
        val hasSubtitle = data.subtitle?.text?.isNotEmpty() == true
        when {
            hasSubtitle -> {
                subtitleContainer?.visibility = VISIBLE
                subtitleTextView?.visibility = VISIBLE
                subtitleTextView?.bindTextColor(data.subtitle)
                // A null shouldUnderline counts as false and hides the separator; with no subtitle
                // the separator is left as it was.
                if (data.shouldUnderline == true) {
                    separator?.visibility = VISIBLE
                } else separator?.visibility = GONE
            }
            else -> {
                subtitleContainer?.visibility = GONE
                subtitleTextView?.visibility = GONE
            }
        }
    }

    fun setRatingData(data: BarRatingData?) {
        // Null data leaves the view unchanged.
        data ?: return

        val rating = data.value ?: 0.0
        // An absent or unresolvable tagColorData resets to the default red instead of keeping the
        // previous color; this must run before setDimensionConfig, which copies filledColor onto
        // the stars.
        context.resolveColor(data.tagColorData)?.let { filledColor = it }
            ?: kotlin.run { filledColor = ContextCompat.getColor(context, R.color.sushi_red_400) }

        // Without a tagSize in the data, the last preset is reapplied, so a preset persists across
        // calls.
        data.tagSize?.let { setDimensionConfig(it) } ?: setDimensionConfig(tagSize!!)

        // Same fill rules as the RatingData path, worked through in setRating above.
        for (i in 1 until maxRating) {
            when {
                i <= rating -> ratingItems.getItemAt(i - 1)?.fillAll()
                i > rating && i - 1 < rating && rating <= i -> {
                    ratingItems.getItemAt(i - 1)?.also { ratingItem ->
                        val frac = rating.toInt()
                        ratingItem.fillFraction = rating - frac
                        ratingItem.invalidate()
                    }
                }
                i > rating -> ratingItems.getItemAt(i - 1)?.clearAll()
            }
        }
        // bindTexts accepts data here, so BarRatingData is a RatingData subtype.
        bindTexts(data)

        // Either container color alone selects the bordered branch; with neither, this view's
        // padding is zeroed and its background removed.
        if (data.containerBorderColor == null && data.containerBackgroundColor == null) {
            this.setPadding(context.getDimenPixels(R.dimen.dimen_0),
                context.getDimenPixels(R.dimen.dimen_0),
                context.getDimenPixels(R.dimen.dimen_0),
                context.getDimenPixels(R.dimen.dimen_0))
            background = null
        } else {
            // Padding and background go on ratingContainer, not on this view; a missing color
            // becomes transparent.
            ratingContainer.setPadding(context.getDimenPixels(R.dimen.sushi_spacing_mini),
                context.getDimenPixels(R.dimen.dimen_0),
                context.getDimenPixels(R.dimen.sushi_spacing_mini),
                context.getDimenPixels(R.dimen.dimen_0))
            val backgroundColor: Int = context.resolveColor(data.containerBackgroundColor)
                ?: ContextCompat.getColor(context, R.color.color_transparent)

            // Corner radius and stroke width are dimension resources converted to pixels.
            val cornerRadius: Float = context.getDimenPixels(R.dimen.sushi_spacing_micro).toFloat()

            // Init color from data
            val borderColor: Int = context.resolveColor(data.containerBorderColor)
                ?: ContextCompat.getColor(context, R.color.color_transparent)
            val strokeWidth: Int = context.getDimenPixels(R.dimen.dimen_point_five)
            ratingContainer.setSolidBackgroundWithStrokeDefaults(
                backgroundColor,
                cornerRadius,
                borderColor,
                strokeWidth
            )
        }
    }

    fun setRatingData(data: RatingData?) {
        // Null data is ignored; otherwise the order is color, then sizes, then star fills and
        // texts, as in the other overload.
        if (data != null) {
            context.resolveColor(data.tagColorData)?.let { filledColor = it }
                ?: kotlin.run { filledColor = ContextCompat.getColor(context, R.color.sushi_red_400) }
            data.tagSize?.let { setDimensionConfig(it) } ?: setDimensionConfig(tagSize!!)
            setRating(data)
        }
    }

    // Sets each star's width and height to size pixels by mutating its current layout params;
    // spacing, colors and texts stay as they are, and a later setRatingData resets the stars to
    // the preset size.
    fun setCustomStarDimension(size: Int) {
        ratingItems?.forEach { ratingItem ->
            ratingItem.layoutParams.also {
                it.width = size
                it.height = size
            }
        }
    }

    // Updates only the star fills, leaving sizes, colors and texts untouched, with the same rules
    // as the worked example above.
    fun setRating(rating: Double) {
        for (i in 1 until maxRating) {
            when {
                i <= rating -> ratingItems.getItemAt(i - 1)?.fillAll()
                i > rating && i - 1 < rating && rating <= i -> {
                    ratingItems.getItemAt(i - 1)?.also { ratingItem ->
                        val  frac = rating.toInt()
                        ratingItem.fillFraction = rating - frac
                        ratingItem.invalidate()
                    }
                }
                i > rating -> ratingItems.getItemAt(i - 1)?.clearAll()
            }
        }
    }
}
