/*
 * A circular card that shows a title and subtitle from TextImageTagData in one of two sizes. The
 * constructor inflates the layout, caches both text views and applies the small size. setData
 * fills the text and background, and setType restyles the text, resizes the card and notifies
 * listener.
 */
package com.elnenor.uikit.organisms.snippets.helper

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.molecules.TextImageTagData
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getWindowBackgroundColor
import com.elnenor.uikit.utils.resolveColor

class CalorieInfoCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    CardView(context, attrs, defStyleAttr) {

    enum class Size {
        SMALL,
        MEDIUM
    }

    private var titleView: ZTextView? = null
    private var subtitleView: ZTextView? = null
    var listener: SizeChangeListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.calorie_info_card_layout, this, true)
        titleView = findViewById(R.id.imageTagTitle)
        subtitleView = findViewById(R.id.imageTagSubtitle)
        foregroundGravity = Gravity.CENTER
        cardElevation = getDimenPixels(context, R.dimen.sushi_spacing_pico).toFloat()
        setType(Size.SMALL)
    }

    /**
     * Null data hides the card. The text is replaced only when a title or a subtitle is present,
     * so data with neither keeps the previous text.
     */
    fun setData(data: TextImageTagData?) {
        if (data == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            val titleText = data.title?.text
            val subtitleText = data.subtitle?.text
            if (titleText != null || subtitleText != null) {
                titleView?.text = titleText
                subtitleView?.text = subtitleText
            }
            // Uses the window background color when the tag color does not resolve.
            val cardBgColor = resolveColor(context, data.tagColorData) ?: context.getWindowBackgroundColor()
            setCardBackgroundColor(cardBgColor)
        }
    }

    fun setType(size: Size) {
        titleView?.setTextViewType(if (size == Size.SMALL) 34 else 35)
        subtitleView?.setTextViewType(21)
        subtitleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (size == Size.SMALL) resources.getDimension(R.dimen.sushi_textsize_050) else resources.getDimension(R.dimen.sushi_textsize_100))
        // Uses the system display density rather than the context's: at density 2.0 the small card
        // is 80px and the medium one is 92px.
        val sizeDp = if (size == Size.SMALL) 40 else 46
        val density = Resources.getSystem().displayMetrics.density
        val sizePx = (sizeDp * density).toInt()
        // Without layout params, as before the view is added to a parent, the size, corner radius
        // and listener call are all skipped.
        layoutParams?.let {
            it.height = sizePx
            it.width = sizePx
            layoutParams = it
            // A radius of half the side length makes the square card a circle.
            radius = (Math.max(sizePx, sizePx) / 2).toFloat()
            listener?.onSizeChanged(sizePx, sizePx)
        }
    }

    interface SizeChangeListener {
        fun onSizeChanged(width: Int, height: Int)
    }
}
