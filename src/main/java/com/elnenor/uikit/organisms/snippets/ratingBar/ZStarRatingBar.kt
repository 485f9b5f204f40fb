/*
 * A five-star rating row where each star is an inflated item view showing its number and a star
 * glyph, painted by the current rating. Construction reads the styled attributes, picks a size
 * preset and a stroke width, then inflates the five items into starViews and adds them. Every
 * change to rating or filledColor goes through updateStars, which repaints all items from the
 * current fields. A tap on an item asks onRatingChangeListener first and only then assigns rating.
 */
package com.elnenor.uikit.organisms.snippets.ratingBar

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.StyleableAttrIds
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults

class ZStarRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var ratingBarType = 1

    /**
     * Setting this always repaints through updateStars. It is not clamped, so values below 1 leave
     * every star unfilled and values above 5 fill all five.
     */
    var rating: Int = DEFAULT_VALUE
        set(value) {
            field = value
            updateStars()
        }

    /**
     * Index i-1 holds the item for star i. It is filled once in init and is also what setClickable
     * walks.
     */
    private val starViews = ArrayList<View>(5)

    @JvmField var onRatingChangeListener: OnRatingChangeListener? = null
    private var filledColor: Int = ContextCompat.getColor(context, R.color.sushi_yellow_500)
    private var unfilledColor: Int = ContextCompat.getColor(context, R.color.sushi_grey_300)
    private var iconSizeRes: Int = R.dimen.size_10_point_five
    private var textSizeRes: Int = R.dimen.sushi_textsize_500
    private var starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private var minStarWidth = resources.getDimensionPixelOffset(R.dimen.size_44)
    private var minStarHeight = resources.getDimensionPixelOffset(R.dimen.size_30)
    private var starPaddingHorizontal = R.dimen.sushi_spacing_page_side
    private var starPaddingVertical = R.dimen.sushi_spacing_micro
    private var strokeWidthRes = R.dimen.sushi_spacing_macro
    private var iconPaddingRes = R.dimen.sushi_spacing_nano

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttrIds.ZStarRatingBar,
            defStyleAttr,
            defStyleRes
        )
        // Attribute indices follow the order of StyleableAttrIds.ZStarRatingBar. Any missing
        // attribute keeps the field's current default.
        filledColor = typedArray.getInt(2, filledColor)
        unfilledColor = typedArray.getInt(1, unfilledColor)
        val type = typedArray.getInt(4, 0)
        // This assignment runs updateStars while starViews is still empty, so nothing is painted
        // yet.
        rating = typedArray.getColor(3, DEFAULT_VALUE)
        ratingBarType = typedArray.getInt(5, 1)
        isClickable = typedArray.getBoolean(0, true)
        typedArray.recycle()
        // Preset 1 is the mid size, 2 the compact size and 0 the large size. Any other value keeps
        // the field initialisers, which match preset 0 except that they hold resource ids for the
        // two padding fields.
        when (type) {
            1 -> {
                starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                minStarWidth = resources.getDimensionPixelOffset(R.dimen.size_44)
                minStarHeight = resources.getDimensionPixelOffset(R.dimen.size_30)
                starPaddingHorizontal = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                starPaddingVertical = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                strokeWidthRes = R.dimen.sushi_spacing_macro
                iconPaddingRes = R.dimen.sushi_spacing_nano
                iconSizeRes = R.dimen.size_9
                textSizeRes = R.dimen.sushi_textsize_300
            }
            2 -> {
                iconSizeRes = R.dimen.sushi_spacing_macro
                textSizeRes = R.dimen.sushi_textsize_200
                starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                minStarWidth = resources.getDimensionPixelOffset(R.dimen.dimen_12)
                minStarHeight = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                starPaddingHorizontal = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                starPaddingVertical = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                strokeWidthRes = R.dimen.sushi_spacing_micro
                iconPaddingRes = R.dimen.sushi_spacing_nano
            }
            0 -> {
                starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                minStarWidth = resources.getDimensionPixelOffset(R.dimen.size_44)
                minStarHeight = resources.getDimensionPixelOffset(R.dimen.size_30)
                starPaddingHorizontal = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                starPaddingVertical = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                strokeWidthRes = R.dimen.sushi_spacing_macro
                iconPaddingRes = R.dimen.sushi_spacing_nano
                iconSizeRes = R.dimen.size_10_point_five
                textSizeRes = R.dimen.sushi_textsize_500
            }
        }
        // Runs after the size preset, so ratingBarType 1 or 2 overrides the stroke width the
        // preset chose. Any other value keeps the preset's stroke.
        when (ratingBarType) {
            1 -> {
                strokeWidthRes = R.dimen.sushi_spacing_extra
            }
            2 -> {
                strokeWidthRes = R.dimen.sushi_spacing_mini
            }
        }
        for (i in 1..5) {
            // The item is created with this as parent for layout-param resolution but not attached
            // (false). It is added later with the explicit params built below.
            val deleteViewWithIcon: View? = LayoutInflater.from(context)?.inflate(
                R.layout.z_star_rating_item,
                this,
                false
            )

            deleteViewWithIcon?.run {
                val params = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                // Only a right margin is set, so the last star also carries trailing spacing.
                params.setMargins(0, 0, starSpacing, 0)
                layoutParams = params
                setPadding(starPaddingHorizontal,
                    starPaddingVertical,
                    starPaddingHorizontal,
                    starPaddingVertical)
                setMinimumWidth(minStarWidth)
                setMinimumHeight(minStarHeight)
                findViewById<ZTextView>(R.id.text)?.text = i.toString()
                // Every item shows the filled star glyph. Filled and unfilled states differ only
                // by colours, applied in updateStars.
                findViewById<ZIconFontTextView>(R.id.icon)?.text = resources.getString(R.string.icon_font_star_fill)
                findViewById<ZIconFontTextView>(R.id.icon)?.setPadding(
                    context.getDimenPixels(iconPaddingRes), 0, 0, 0)
                findViewById<ZIconFontTextView>(R.id.icon)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, context.getDimenPixels(iconSizeRes).toFloat())
                findViewById<ZTextView>(R.id.text)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, context.getDimenPixels(textSizeRes).toFloat())
                findViewById<ZTextView>(R.id.text)?.setTextColor(unfilledColor)
                // The listener may veto the new rating by returning false
                setOnClickListener {
                    // A null listener yields null, which is not false, so the tap is accepted.
                    // Only an explicit false keeps the old rating.
                    if (onRatingChangeListener?.onRatingChanged(i) != false) {
                        rating = i
                    }
                }
                // The setClickable call in init ran before any item existed, so each item copies
                // the bar's clickable state here instead.
                isClickable = this@ZStarRatingBar.isClickable
            }

            // A failed inflation is skipped rather than added, which would leave fewer than five
            // entries. updateStars tolerates this through getOrNull.
            if (deleteViewWithIcon != null) starViews.add(deleteViewWithIcon)
        }
        starViews.forEach {
            this@ZStarRatingBar.addView(it)
        }
        // This is the first real paint, because the earlier rating assignment found no items.
        updateStars()
    }

    /**
     * Maps a rating to the colour shared by all filled stars. Ratings 1–2 give reds, 3 yellow and
     * 4–5 greens. Anything else, such as 0 or 6, gives grey.
     */
    fun getStarColor(i: Int): Int {
        return when (i) {
            5 -> ContextCompat.getColor(context, R.color.sushi_green_800)
            4 -> ContextCompat.getColor(context, R.color.sushi_green_600)
            3 -> ContextCompat.getColor(context, R.color.sushi_yellow_600)
            2 -> ContextCompat.getColor(context, R.color.sushi_red_400)
            1 -> ContextCompat.getColor(context, R.color.sushi_red_500)
            else -> ContextCompat.getColor(context, R.color.sushi_grey_500)
        }
    }

    /**
     * Each of the five slots takes exactly one of the two branches. For rating 3, stars 4 and 5
     * get a white fill with an unfilledColor stroke and text. Stars 1–3 get a getStarColor(3) fill
     * with a filledColor stroke. Star 3 gets white text, while stars 1 and 2 use the fill colour
     * for their text.
     */
    fun updateStars() {
        for (i in 1..5) {
            if ( i > rating) {
                val view = starViews.getOrNull(i-1)
                view?.run {
                    findViewById<ZTextView>(R.id.text)?.text = i.toString()
                    findViewById<ZIconFontTextView>(R.id.icon)?.text = resources.getString(R.string.icon_font_star_fill)
                    findViewById<ZIconFontTextView>(R.id.icon)?.setTextColor(unfilledColor)
                    findViewById<ZTextView>(R.id.text)?.setTextColor(unfilledColor)
                    setSolidBackgroundWithStrokeDefaults(this,
                        ContextCompat.getColor(context, R.color.sushi_white),
                        context.resources.getDimension(strokeWidthRes),
                        unfilledColor,
                        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
                }
            }
            if (i <= rating) {
                val view = starViews.getOrNull(i-1)
                view?.run {
                    // The colour comes from the overall rating, not from i, so all filled stars
                    // share one colour band.
                    var colour = getStarColor(rating)
                    if (i == rating) colour = ContextCompat.getColor(context, R.color.sushi_white)
                    findViewById<ZTextView>(R.id.text)?.text = i.toString()
                    findViewById<ZIconFontTextView>(R.id.icon)?.text = resources.getString(R.string.icon_font_star_fill)
                    findViewById<ZIconFontTextView>(R.id.icon)?.setTextColor(colour)
                    findViewById<ZTextView>(R.id.text)?.setTextColor(colour)
                    setSolidBackgroundWithStrokeDefaults(this,
                        getStarColor(rating),
                        context.resources.getDimension(strokeWidthRes),
                        filledColor, context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
                }
            }
        }
    }

    /**
     * Propagates to each star because the click listeners live on the items, not on the bar.
     */
    override fun setClickable(clickable: Boolean) {
        starViews.forEach {
            it.isClickable = clickable
        }
        super.setClickable(clickable)
    }

    interface OnRatingChangeListener {
        fun onRatingChanged(rating: Int) : Boolean
    }

    /**
     * Wraps a Kotlin lambda so callers can pass one where an OnRatingChangeListener is expected.
     */
    class RatingChangeListenerAdapter(
        private val listener: (Int) -> Boolean
    ) : OnRatingChangeListener {

        override fun onRatingChanged(rating: Int) : Boolean {
            return listener(rating)
        }
    }

    /**
     * Changes only the stroke colour of filled stars. It repaints immediately.
     */
    fun setFilledColor(filledColor: Int) {
        this.filledColor = filledColor
        updateStars()
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener) {
        onRatingChangeListener = listener
    }

    /**
     * The lambda's Boolean has the same veto meaning as onRatingChanged.
     */
    fun setOnRatingChangeListener(listener: (Int) -> Boolean) {
        setOnRatingChangeListener(RatingChangeListenerAdapter(listener))
    }

    /**
     * Only stores the value. The stroke width derived from ratingBarType was chosen during
     * construction, and nothing here recomputes or repaints it.
     */
    fun setRatingBarType(ratingBarType: Int) {
        this.ratingBarType = ratingBarType
    }
}
