// Stands in for the sushilib SushiRatingBar widget: a row of five tappable stars.
package com.zomato.sushilib.organisms.ratings

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.notifications.adapter.ItemClickListener

open class SushiRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_RATING = 0
        private const val STARS = 5
    }

    interface RatingChangeListener {
        /** Returns false to refuse the new rating. */
        fun onRatingChanged(rating: Int): Boolean
    }

    @JvmField
    var ratingChangeListener: RatingChangeListener? = null

    var rating: Int = DEFAULT_RATING
        set(value) {
            field = value.coerceIn(0, STARS)
            for (i in 0 until childCount) {
                (getChildAt(i) as TextView).setTextColor(if (i < field) Color.rgb(255, 179, 0) else Color.LTGRAY)
            }
        }

    init {
        orientation = HORIZONTAL
        for (i in 1..STARS) {
            addView(TextView(context).apply {
                text = "\u2605"
                gravity = Gravity.CENTER
                textSize = 28f
                setOnClickListener(ItemClickListener(this@SushiRatingBar, i))
            })
        }
        rating = DEFAULT_RATING
    }
}
