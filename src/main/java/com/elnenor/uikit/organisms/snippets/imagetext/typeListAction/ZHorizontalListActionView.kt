/*
 * Shows a vertical, centred snippet inflated from a layout holding a circular icon and a title,
 * with horizontal page-side padding. setData binds the title and the icon styling from
 * ZHorizontalListActionData, and stores the data only after binding. Taps on the root, the icon or
 * the title all go to one listener, which reports the stored data. Attach and detach toggle that
 * data's visibleLD. Child views are looked up once and kept by id.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.typeListAction

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZCircleIconView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getAccentColor
import com.elnenor.uikit.utils.getButtonStyleIndex
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.sizeNameToIndexFast

import util.AdapterItemUtils

import data.DataReceiver

class ZHorizontalListActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private var listener: HorizontalListActionListener?=null
) : LinearLayout(context, attrs, defStyleAttr,defStyleRes), DataReceiver<ZHorizontalListActionData> {

    /**
     * Filled lazily by findCachedView. Only successful lookups are stored.
     */
    private val viewIdCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Last non-null argument to setData. It is null until then, so clicks report nothing before
     * the first bind.
     */
    private var currentData: ZHorizontalListActionData? = null

    /**
     * Shared by the root, icon and title. It does nothing while currentData or listener is null.
     */
    private val clickListener = View.OnClickListener {
        currentData?.let { listener?.onHorizontalListActionClicked(it) }
    }

    init {
        // Must run before the findCachedView calls below, or the children are not found yet.
        View.inflate(context, R.layout.layout_snippet_list_action, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setOnClickListener(clickListener)

        findCachedView<ZCircleIconView>(R.id.icon)?.setOnClickListener(clickListener)
        findCachedView<ZTextView>(R.id.title)?.setOnClickListener(clickListener)

        with(resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)) {
            setPadding(this, 0, this, 0)
        }
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    override fun onAttachedToWindow() {
        // Has an effect only if setData ran before attach and a caller assigned visibleLD.
        // LiveData requires this assignment on the main thread.
        currentData?.visibleLD?.value = true
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        currentData?.visibleLD?.value = false
        super.onDetachedFromWindow()
    }

    /**
     * with(data) makes this refer to the argument, so the final currentData = this stores it. A
     * null argument returns early and keeps the previous binding.
     */
    override fun setData(data: ZHorizontalListActionData?): Unit = with(data) {
        if (data == null)
            return
        findCachedView<ZTextView>(R.id.title).also { title ->
            title.bindTextViewDefaults(  ZTextData.fromTextData(
                23,
                data.titleData,
                textColorData = android.R.attr.colorAccent))
        }

        findCachedView<ZCircleIconView>(R.id.icon)?.also { icon ->
            icon.apply {
                // A blank or missing code hides the icon with GONE. The styling below still runs
                // on the hidden view.
                visibility = if (data.icon?.code?.isNotBlank() == true)
                    View.VISIBLE
                else
                    View.GONE
                AdapterItemUtils.iconCodeToText(data.icon?.code).let { text = it }
                // An absent or unresolvable colour falls back to the accent colour. This value
                // becomes the fill in style 0 and the text colour otherwise.
                var strokeColor: Int = context?.resolveColor(data.icon?.color) ?: context.getAccentColor()
                // Style 0 fills the circle with the stroke color and draws white text
                var fillColor: Int = if (data.icon?.type.getButtonStyleIndex() == 0) strokeColor else Color.TRANSPARENT
                var textColor: Int = if (data.icon?.type.getButtonStyleIndex() == 0) ContextCompat.getColor(context, R.color.sushi_white) else strokeColor
                var strokeWidth: Int = resources.getDimensionPixelSize(R.dimen.sushi_stoke_width_small)
                var buttonPadding: Int = resources.getDimensionPixelSize(R.dimen.circular_icon_padding_large)
                var textSize: Float = resources.getDimension(R.dimen.circular_icon_textsize_large)

                // 1 = medium, 2 = small; anything else keeps the large defaults
                when (data.icon?.size.sizeNameToIndexFast()) {
                    1 -> {
                        // Medium and small share the thinner dimen_point_five stroke. Only the
                        // padding and text size differ.
                        strokeWidth = resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                        buttonPadding = resources.getDimensionPixelSize(R.dimen.circular_icon_padding_medium)
                        textSize = resources.getDimension(R.dimen.circular_icon_textsize_medium)
                    }
                    2 -> {
                        strokeWidth = resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                        buttonPadding = resources.getDimensionPixelSize(R.dimen.circular_icon_padding_small)
                        textSize = resources.getDimension(R.dimen.circular_icon_textsize_small)
                    }
                }

                setTextColor(textColor)

                // An explicit width overrides every size-based value. Example: size small with
                // explicitStrokeWidth 4 draws a 4 px stroke.
                strokeWidth = data.icon?.explicitStrokeWidth ?: strokeWidth
                (icon.background.mutate() as GradientDrawable).run {
                    setStroke(strokeWidth, ColorStateList.valueOf(strokeColor))
                    setColor(fillColor)
                }

                setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding)
                // textSize already holds pixels from getDimension, so COMPLEX_UNIT_PX avoids
                // scaling it again.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

            }
        }
        // If the view is already attached, the new item's visibleLD is not set to true until the
        // next attach.
        currentData = this
    }

    interface HorizontalListActionListener {
        /**
         * clickListener never passes null here, despite the nullable parameter.
         */
        fun onHorizontalListActionClicked(item: ZHorizontalListActionData?)
    }

    // Looks up a child view once and caches it by id
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(resId: Int): T? {
        // A missing id returns null without caching, so a later call searches again. The as? cast
        // yields null rather than throwing when the cached view has another type.
        return viewIdCache.getOrPut(resId) { findViewById<T>(resId) ?: return null } as? T
    }

}
