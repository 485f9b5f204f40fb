/*
 * Renders a BottomStickyData as a bar. setData fills the inflated title, action button and
 * background, or hides the whole view when given null. A click goes to the interaction listener,
 * which can come from the constructor or setInteraction, and carries the last bound data. The bar
 * does nothing on click until setData has run with non-null data.
 */
package com.elnenor.uikit.torlaNia.bottomSticky

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import bottomsticky.BottomStickyClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setTextViewData
import data.DataReceiver
import kotlinx.android.synthetic.main.bottom_sticky_zalvorix.view.*

class BottomStickyZalvorix @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField
    var interaction: BottomStickyClickListener? = null
) : LinearLayout(
    context, attrs, defStyleAttr
), DataReceiver<BottomStickyData> {
    @JvmField
    var data: BottomStickyData? = null

    init {
        inflate(context, R.layout.bottom_sticky_zalvorix, this)
        // Reads data and interaction when the click happens, so the latest bind and listener are
        // used, and nothing happens while either is null.
        setOnClickListener { data?.let { interaction?.onBottomStickyClicked(it) } }
    }

    fun setInteraction(interaction: BottomStickyClickListener?) {
        this.interaction = interaction
    }

    override fun setData(data: BottomStickyData?) {
        // Null hides the bar with GONE so it takes no layout space and keeps the earlier data.
        // VISIBLE is set again otherwise because a reused view may have been hidden before.
        if (data == null) {
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
        }
        this.data = data
        sticky_title.setTextViewData(
            ZTextData.fromTextData(26, data.title)
        )
        sticky_action_button.bindData(data.rightButton, R.dimen.dimen_0)
        // Falls back to the default grey when the colour cannot be resolved
        ll_bottom_sticky_view.setBackgroundColor(
            resolveColor(context, data.bgColor) ?: AppResources.getColor(R.color.sushi_grey_050)
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
