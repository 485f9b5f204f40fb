/*
 * Shows a row of five rating stars with an optional rating label and subtitle, sized either from a
 * named size preset or from XML attributes. Construction inflates the layout, reads colors and
 * sizes from the theme, collects the five star views and applies size and colors to them. Later,
 * setRatingData resolves colors, picks a preset through setDimensionConfig and then fills the
 * stars and binds the texts. setDimensionConfigControllers only writes the shared size fields, and
 * setDimensionConfig pushes those fields to the views, so the fields must be computed before they
 * are applied.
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
import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.resolveColor

/**
 * dimensionConfigArg defaults to SIZE_100, so XML inflation through the generated two- and
 * three-argument constructors gets the SIZE_100 preset. Only an explicit null selects AUTO and
 * reads star and text sizes from attributes.
 */
class RatingStarView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
    dimensionConfigArg: String? = SnippetConstants.SIZE_100
) : LinearLayout(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
    /**
     * This color is handed to every star for its filled portion. The RED default is replaced in
     * init by sushi_red_400 before the attributes are read.
     */
    @ColorInt
    private var filledColor: Int = Color.RED

    /**
     * The attribute default is sushi_grey_400. The value is passed to each star as its
     * defaultColor.
     */
    @ColorInt
    private var defaultColor = Color.BLACK

    @ColorInt
    private var starColor = Color.WHITE

    /**
     * Reaches the stars only through setDimensionConfig; init does not assign it to them.
     */
    @ColorInt
    private var starUnfilledColor = Color.WHITE

    /**
     * Holds the active preset name, which setRatingData reuses when the data carries no tagSize.
     */
    private var dimensionConfig = SnippetConstants.SIZE_100
    /**
     * Pixel gap written as marginEnd on each star, and only when its params are
     * MarginLayoutParams.
     */
    private var marginEnd: Float = 0.0f
    /**
     * Star edge in pixels. The nano spacing is added on top when a star's width and height are
     * set.
     */
    private var starSize: Float = 0.0f
    private var textSize: Int = 0
    private var subtitleTextSize: Int = 0
    /**
     * Used as an exclusive bound: 1 until 6 visits i = 1..5, one pass per star.
     */
    private val ratingCount = 6
    /**
     * inflate with a non-null root attaches the layout and returns that root, so this refers to
     * the view itself.
     */
    private var rootView: View? = null
    private var ratingText: ZTextView? = null
    private var subtitleView: ZTextView? = null
    private var subtitleContainer: ConstraintLayout? = null
    private var separator: ZSeparator? = null
    /**
     * Index i - 1 holds star i, in the order of the ids one to five, which the rating loops rely
     * on.
     */
    private var starViews: ArrayList<RatingItemV2>? = null

    init {
        // Must run before every findViewById below, since the children exist only after inflation.
        rootView = LayoutInflater.from(context).inflate(R.layout.rating_star_view, this)
        ratingText = rootView?.findViewById(R.id.ratingText)
        subtitleView = rootView?.findViewById(R.id.ratingSubtitle)
        subtitleContainer = rootView?.findViewById(R.id.subtitleContainer)
        filledColor = ContextCompat.getColor(context, R.color.sushi_red_400)
        separator = rootView?.findViewById(R.id.separator)
        marginEnd = context.getDimenPixels(R.dimen.sushi_spacing_micro).toFloat()
        starSize = context.getDimenPixels(R.dimen.star_rating_size_small).toFloat()
        textSize = context.getDimenPixels(R.dimen.star_rating_text_size_small)
        subtitleTextSize = context.getDimenPixels(R.dimen.star_rating_text_size_small)
        // With no theme, the attribute block is skipped and the resource defaults set above stay
        // in place.
        context.theme?.let {
            val a =
                it.obtainStyledAttributes(
                    attrs,
                    StyleableAttrIds.ATTRS_15,
                    defStyleAttr,
                    defStyleRes
                )
            if (a != null) {
                // Only an explicit null constructor argument reaches this branch. Attribute
                // indices 0, 2 and 1 give the star, text and subtitle sizes, each falling back to
                // the small dimens.
                if (dimensionConfigArg == null) {
                    dimensionConfig = SnippetConstants.AUTO
                    starSize =
                        a
                            .getDimension(
                                0,
                                context.getDimenPixels(R.dimen.star_rating_size_small).toFloat()
                            )
                    textSize =
                        a
                            .getDimension(
                                2,
                                context.getDimenPixels(R.dimen.star_rating_text_size_small).toFloat()
                            ).toInt()
                    subtitleTextSize =
                        a
                            .getDimension(
                                1,
                                context.getDimenPixels(R.dimen.star_rating_text_size_small).toFloat()
                            ).toInt()
                } else {
                    // A non-null preset is resolved through the same controller used later by
                    // setRatingData.
                    dimensionConfig = dimensionConfigArg
                    setDimensionConfigControllers(dimensionConfigArg)
                }
                // Colors are read on both size paths, after the size fields are set.
                filledColor = a.getColor(4, ContextCompat.getColor(context, R.color.sushi_red_400))
                starColor = a.getColor(6, Color.WHITE)
                starUnfilledColor = a.getColor(7, Color.WHITE)
                defaultColor = a.getColor(3, ContextCompat.getColor(context, R.color.sushi_grey_400))
                // Runs after the preset, so attribute 5 (or the micro spacing) replaces any preset
                // margin here. For example, SIZE_400's mini spacing is lost at construction.
                marginEnd =
                    a.getDimension(
                        5,
                        context.getDimenPixels(R.dimen.sushi_spacing_micro).toFloat()
                    )
                // Releases the TypedArray. It must follow the last read from it.
                a.recycle()
            }
        }

        // Capacity matches the five star ids added below.
        starViews = ArrayList(5)
        rootView?.let {
            starViews?.add(it.findViewById(R.id.one))
            starViews?.add(it.findViewById(R.id.two))
            starViews?.add(it.findViewById(R.id.three))
            starViews?.add(it.findViewById(R.id.four))
            starViews?.add(it.findViewById(R.id.five))
        }

        // Each star becomes a square of starSize plus the nano spacing. For example, a 12px star
        // with 2px nano spacing gives a 14px by 14px box. Assigning the params back to the star
        // makes the change take effect.
        starViews?.forEach {
            it.layoutParams =
                it.layoutParams.apply {
                    width = starSize.toInt() + context.getDimenPixels(R.dimen.sushi_spacing_nano)
                    height = starSize.toInt() + context.getDimenPixels(R.dimen.sushi_spacing_nano)
                    (this as? MarginLayoutParams)?.marginEnd = marginEnd.toInt()
                }
            it.filledColor = filledColor
            it.defaultColor = defaultColor
            it.starColor = starColor
        }

        // Only the rating text size is applied here. The subtitle size reaches its view only
        // through setDimensionConfig.
        ratingText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    /**
     * Recomputes the size fields for the given preset, then pushes sizes and all four colors to
     * every star and both text sizes to the texts. setRatingData sets the colors before calling
     * this, so the stars receive the new ones.
     */
    private fun setDimensionConfig(it: String) {
        setDimensionConfigControllers(it)
        starViews?.forEach { item ->
            item.layoutParams =
                item.layoutParams
                    .apply {
                        width = starSize.toInt() + context.getDimenPixels(R.dimen.sushi_spacing_nano)
                        height = starSize.toInt() + context.getDimenPixels(R.dimen.sushi_spacing_nano)
                        (this as? MarginLayoutParams)?.marginEnd = marginEnd.toInt()
                    }
            item.filledColor = filledColor
            item.starColor = starColor
            item.defaultColor = defaultColor
            item.starUnfilledColor = starUnfilledColor
        }
        ratingText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        subtitleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize.toFloat())
    }

    /**
     * Writes only fields and touches no view, so callers must apply the result afterwards. SMALL,
     * MEDIUM and LARGE leave marginEnd at its previous value. In every named branch the subtitle
     * size equals the text size.
     */
    private fun setDimensionConfigControllers(it: String) {
        dimensionConfig = it
        when (it) {
            // Each branch resolves its dimens through RatingStarViewUtils.resolveDimension,
            // passing this view.
            SnippetConstants.SMALL -> {
                starSize =
                    RatingStarViewUtils
                        .resolveDimension(
                            this,
                            "context",
                            R.dimen.star_rating_size_small
                        ).toFloat()
                textSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_small
                    )
                subtitleTextSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_small
                    )
            }
            SnippetConstants.MEDIUM -> {
                starSize =
                    RatingStarViewUtils
                        .resolveDimension(
                            this,
                            "context",
                            R.dimen.star_rating_size_medium
                        ).toFloat()
                textSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_medium
                    )
                subtitleTextSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_medium
                    )
            }
            SnippetConstants.LARGE -> {
                starSize =
                    RatingStarViewUtils
                        .resolveDimension(
                            this,
                            "context",
                            R.dimen.star_rating_size_large
                        ).toFloat()
                textSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_large
                    )
                subtitleTextSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_large
                    )
            }
            // SIZE_100 to SIZE_300 reset the star gap to the micro spacing.
            SnippetConstants.SIZE_100 -> {
                marginEnd = RatingStarViewUtils.resolveDimension(this, "context", R.dimen.sushi_spacing_micro).toFloat()
                starSize =
                    RatingStarViewUtils
                        .resolveDimension(
                            this,
                            "context",
                            R.dimen.star_rating_size_100
                        ).toFloat()
                textSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_100
                    )
                subtitleTextSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_100
                    )
            }
            SnippetConstants.SIZE_200 -> {
                marginEnd = RatingStarViewUtils.resolveDimension(this, "context", R.dimen.sushi_spacing_micro).toFloat()
                starSize =
                    RatingStarViewUtils
                        .resolveDimension(
                            this,
                            "context",
                            R.dimen.star_rating_size_200
                        ).toFloat()
                textSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_200
                    )
                subtitleTextSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_200
                    )
            }
            SnippetConstants.SIZE_300 -> {
                marginEnd = RatingStarViewUtils.resolveDimension(this, "context", R.dimen.sushi_spacing_micro).toFloat()
                starSize =
                    RatingStarViewUtils
                        .resolveDimension(
                            this,
                            "context",
                            R.dimen.star_rating_size_300
                        ).toFloat()
                textSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_300
                    )
                subtitleTextSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_300
                    )
            }
            // From SIZE_400 on, the gap grows to the mini spacing.
            SnippetConstants.SIZE_400 -> {
                starSize =
                    RatingStarViewUtils
                        .resolveDimension(
                            this,
                            "context",
                            R.dimen.star_rating_size_400
                        ).toFloat()
                marginEnd = RatingStarViewUtils.resolveDimension(this, "context", R.dimen.sushi_spacing_mini).toFloat()
                textSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_400
                    )
                subtitleTextSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_400
                    )
            }
            // SIZE_500 and SIZE_600 change only the star size. Their text sizes reuse the 400
            // dimens.
            SnippetConstants.SIZE_500 -> {
                starSize =
                    RatingStarViewUtils
                        .resolveDimension(
                            this,
                            "context",
                            R.dimen.star_rating_size_500
                        ).toFloat()
                marginEnd = RatingStarViewUtils.resolveDimension(this, "context", R.dimen.sushi_spacing_mini).toFloat()
                textSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_400
                    )
                subtitleTextSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_400
                    )
            }
            SnippetConstants.SIZE_600 -> {
                starSize =
                    RatingStarViewUtils
                        .resolveDimension(
                            this,
                            "context",
                            R.dimen.star_rating_size_600
                        ).toFloat()
                marginEnd = RatingStarViewUtils.resolveDimension(this, "context", R.dimen.sushi_spacing_mini).toFloat()
                textSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_400
                    )
                subtitleTextSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_400
                    )
            }
            // The largest preset widens the gap to the macro spacing and still reuses the 400 text
            // dimens.
            SnippetConstants.SIZE_700 -> {
                starSize =
                    RatingStarViewUtils
                        .resolveDimension(
                            this,
                            "context",
                            R.dimen.star_rating_size_700
                        ).toFloat()
                marginEnd = RatingStarViewUtils.resolveDimension(this, "context", R.dimen.sushi_spacing_macro).toFloat()
                textSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_400
                    )
                subtitleTextSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_400
                    )
            }
            // Re-reads the constructor's AttributeSet with ATTRS_24 and defStyleRes 0. Index 1
            // gives the star size, and index 3 feeds both text sizes, each falling back to the 200
            // dimens. With no theme, the fields keep their values.
            SnippetConstants.AUTO -> {
                context.theme?.let {
                    val a = it.obtainStyledAttributes(attrs, StyleableAttrIds.ATTRS_24, defStyleAttr, 0)
                    if (a != null) {
                        starSize =
                            a
                                .getDimension(
                                    1,
                                    RatingStarViewUtils
                                        .resolveDimension(
                                            this,
                                            "context",
                                            R.dimen.star_rating_size_200
                                        ).toFloat()
                                )
                        textSize =
                            a
                                .getDimension(
                                    3,
                                    RatingStarViewUtils
                                        .resolveDimension(
                                            this,
                                            "context",
                                            R.dimen.star_rating_text_size_200
                                        ).toFloat()
                                ).toInt()
                        subtitleTextSize =
                            a
                                .getDimension(
                                    3,
                                    RatingStarViewUtils
                                        .resolveDimension(
                                            this,
                                            "context",
                                            R.dimen.star_rating_text_size_200
                                        ).toFloat()
                                ).toInt()
                        a.recycle()
                    }
                }
            }
            else -> {
                // Any unrecognized name gets the large star and text sizes, while subtitleTextSize
                // and marginEnd keep their previous values.
                starSize =
                    RatingStarViewUtils
                        .resolveDimension(
                            this,
                            "context",
                            R.dimen.star_rating_size_large
                        ).toFloat()
                textSize =
                    RatingStarViewUtils.resolveDimension(
                        this,
                        "context",
                        R.dimen.star_rating_text_size_large
                    )
            }
        }
    }

    /**
     * Sets width and height to exactly the given pixels, with no nano spacing added. It changes
     * the existing params object in place instead of assigning it back as the other sizing paths
     * do. A later setDimensionConfig overwrites this size.
     */
    fun setCustomStarDimension(width: Int) {
        starViews?.forEach { item ->
            item.layoutParams
                .apply {
                    this.width = width
                    this.height = width
                }
        }
    }

    /**
     * Fills the stars from a numeric rating, one star per whole point, and changes no sizes,
     * colors or texts. A NaN rating matches no branch, so every star keeps its previous fill.
     */
    fun setRating(it: Double) {
        for (i in 1 until ratingCount) {
            when {
                // A whole point is covered, so the star is fully filled.
                i <= it -> {
                    starViews?.getOrNull(i - 1)?.apply {
                        fillRatio = 1.0
                        invalidate()
                    }
                }
                // Only the star just above the rating reaches this branch. For 3.4, i = 4 gets 4 >
                // 3.4 and 3 < 3.4, so it is filled 3.4 - 3 = 0.4. The r <= i test is already
                // implied by i > r.
                i > it && i - 1 < it && it <= i -> {
                    starViews?.getOrNull(i - 1)?.apply {
                        fillRatio = it - it.toInt()
                        invalidate()
                    }
                }
                // Every star at least a full point above the rating is empty. For 3.4, i = 5 fails
                // 4 < 3.4 and lands here with 0.
                i > it -> {
                    starViews?.getOrNull(i - 1)?.apply {
                        fillRatio = 0.0
                        invalidate()
                    }
                }
            }
        }
    }

    /**
     * Null data changes nothing. Each color falls back to its current value when resolveColor
     * returns null.
     */
    fun setRatingData(it: RatingData?) {
        it?.let { ratingData ->
            filledColor = context.resolveColor(ratingData.tagColorData) ?: filledColor
            starColor = context.resolveColor(ratingData.starColor) ?: starColor
            defaultColor = context.resolveColor(ratingData.defaultColor) ?: defaultColor
            starUnfilledColor = context.resolveColor(ratingData.starUnfilledColor) ?: starUnfilledColor
            // With no tagSize, the current preset is reapplied, so the new colors still reach the
            // stars.
            val dimenConfig = ratingData.tagSize ?: dimensionConfig
            // Must follow the color assignments, because this call copies the color fields onto
            // the stars. The fill and texts are updated after the sizes.
            setDimensionConfig(dimenConfig)
            setRating(ratingData)
        }
    }

    /**
     * Applies the same fill rules as setRating(Double), then shows or hides the label and
     * subtitle.
     */
    private fun setRating(it: RatingData) {
        // A null value leaves 0.0, which makes every star fall into the empty branch.
        var ratingValue = 0.0
        if (it.value != null) {
            ratingValue = it.value ?: 0.0
        }
        for (i in 1 until ratingCount) {
            when {
                i <= ratingValue -> {
                    starViews?.getOrNull(i - 1)?.apply {
                        fillRatio = 1.0
                        invalidate()
                    }
                }
                i > ratingValue && i - 1 < ratingValue && ratingValue <= i -> {
                    starViews?.getOrNull(i - 1)?.apply {
                        fillRatio = ratingValue - ratingValue.toInt()
                        invalidate()
                    }
                }
                i > ratingValue -> {
                    starViews?.getOrNull(i - 1)?.apply {
                        fillRatio = 0.0
                        invalidate()
                    }
                }
            }
        }
        // The label is shown only for non-empty text, and it is hidden when the text is null or
        // empty.
        if (it.tagText?.text?.isNotEmpty() == true) {
            ratingText?.visibility = View.VISIBLE
            ratingText?.bindTextViewDefaults(
                ZTextData.fromTextData(23, it.tagText, textColorAttr = android.R.attr.textColorPrimary)
            )
        } else {
            ratingText?.visibility = View.GONE
        }
        // A non-empty subtitle shows both its container and the subtitle view. An empty or null
        // one hides both.
        if (it.subtitle?.text?.isNotEmpty() == true) {
            subtitleContainer?.visibility = View.VISIBLE
            subtitleView?.visibility = View.VISIBLE
            subtitleView?.bindTextViewDefaults(
                ZTextData.fromTextData(23, it.subtitle, colorResId = R.color.sushi_grey_400)
            )
            // The separator shows only for shouldUnderline == true; null counts as false.
            if (it.shouldUnderline == true) {
                separator?.visibility = View.VISIBLE
            } else {
                separator?.visibility = View.GONE
            }
        } else {
            // The separator's visibility is not changed on this path.
            subtitleContainer?.visibility = View.GONE
            subtitleView?.visibility = View.GONE
        }
    }
}
