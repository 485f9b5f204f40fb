/*
 * Tip option pill that inflates a fixed layout into itself and fills its title, image and bottom
 * tag from ZTipPillViewData. Taps go to a ToggleClickListener together with the current data.
 * Child lookups go through findChildView, which caches each view it finds by id, so later binds
 * skip findViewById. setAsEnlarged changes only the top padding and the container's minimum
 * height, and it can be called independently of setData.
 */
package com.elnenor.uikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.ztiptagview.ZTipPillViewData
import com.elnenor.uikit.utils.bindImage
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults

class ZTipPillView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds only ids that were found, so a missing id is searched again on every call.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    var listener: ToggleClickListener?= null
    /**
     * Public field; only setData also binds the views from it.
     */
    @JvmField
    var data: ZTipPillViewData?= null
    private val resources = context.resources

    init {
        LayoutInflater.from(context).inflate(R.layout.z_tip_pill_view, this, true)
        rootView.setOnClickListener {
            // Taps do nothing until setData has stored non-null data and a listener is set.
            data?.let { listener?.onToggleClick(it) }
        }
        setBackgroundResource(R.color.color_transparent)
    }

    private fun setTipAmountText(text: String?) {
        // The title uses text type 23 in the theme's primary text color.
        val ztextData = ZTextData.fromTextData(
            type = 23,
            textData = TextData(
                text = text
            ),
            colorAttr = android.R.attr.textColorPrimary
        )
        (findChildView(R.id.ztip_tag_view_title) as ZTextView?).bindTextViewDefaults(
            ztextData
        )
    }

    fun setAsEnlarged(isEnlarged: Boolean) {
        // Enlarged: half the mini spacing on top and a size_50 minimum height. Otherwise: the full
        // mini spacing and size_44.
        val spacingMini = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        if (isEnlarged) {
            setPadding(
                0,
                spacingMini / 2,
                0,
                0
            )
            (findChildView(R.id.z_tip_pill_view_container) as ConstraintLayout).minHeight =
                resources.getDimensionPixelSize(R.dimen.size_50)
        } else {
            setPadding(
                0,
                spacingMini,
                0,
                0
            )
            (findChildView(R.id.z_tip_pill_view_container) as ConstraintLayout).minHeight =
                resources.getDimensionPixelSize(R.dimen.size_44)
        }
    }

    fun setData(data: ZTipPillViewData?) {
        // Stored before the null check, so null data turns off the tap callback but leaves the
        // previously bound views as they were.
        this.data = data
        if(data == null) {
            return
        }
        setTipAmountText(data.text)
        (findChildView(R.id.ztip_tag_view_image) as ZRoundedImageView?)?.bindImage(
            data.imageData, 1.0f)
        (findChildView(R.id.ztip_tag_view_bottom_tag) as ZTextView?).bindTextViewDefaults(
            ZTextData.fromTextData(
                type = 20,
                textData = TextData(
                    text = data.bottomContainer?.title?.text
                ),
                colorResId = R.color.sushi_white
            )
        )
        // The bottom tag's text is bound even without a bottomContainer, and then it has null
        // text. Its background changes only when a bottomContainer exists, falling back to yellow
        // 600 when bgColor does not resolve.
        data.bottomContainer?.let {
            (findChildView(R.id.ztip_tag_view_bottom_tag) as ZTextView?)?.setBackgroundColor(
                context.resolveColor(it.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_yellow_600))
        }
        (findChildView(R.id.z_tip_pill_view_card) as CardView).setSolidBackgroundWithStrokeDefaults(
            ContextCompat.getColor(context, R.color.sushi_white),
            resources.getDimension(R.dimen.sushi_corner_radius),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
    }

    fun setTipTextColor(color: Int) {
        (findChildView(R.id.ztip_tag_view_title) as ZTextView?)?.setTextColor(color)
    }

    fun setTipToggleClickListener(listener: ToggleClickListener?) {
        this.listener = listener
    }

    fun findChildView(id: Int): View? {
        // Returns null for ids that are not in the inflated layout.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    interface ToggleClickListener{
        fun onToggleClick(pillViewData: ZTipPillViewData)
    }

    companion object {
        /**
         * A zero style attribute means no default style is looked up.
         */
        const val DEFAULT_VALUE = 0
    }
}
