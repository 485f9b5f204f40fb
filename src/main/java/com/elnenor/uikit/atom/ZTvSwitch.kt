/*
 * Two-button toggle: the layout supplies left and right buttons, each given a ToggleClickListener
 * tagged with position 0 or 1. setData marks one button selected and fills both titles from the
 * data. Button views are looked up once and then kept in a map keyed by view id.
 */
package com.elnenor.uikit.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ZTvSwitchData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.setTextViewData
import data.DataReceiver
import app.ui.toggle.ToggleClickListener

class ZTvSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: SelectionListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZTvSwitchData> {
    private var data: ZTvSwitchData? = null
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    init {
        inflate(context, R.layout.layout_tv_switch, this)
        findCachedView<ZTextView>(R.id.left_button)?.setOnClickListener(ToggleClickListener(this, 0))
        findCachedView<ZTextView>(R.id.right_button)?.setOnClickListener(ToggleClickListener(this, 1))
    }

    /**
     * Replaces the listener that was given in the constructor.
     */
    fun setZTvSwitchInteraction(interaction: SelectionListener?) {
        this.interaction = interaction
    }

    override fun setData(data: ZTvSwitchData?) {
        this.data = data
        // Only position 1 selects the right button; any other value, or null data, selects the
        // left one.
        if (data?.selectedPosition == 1) {
            findCachedView<ZTextView>(R.id.left_button)!!.isSelected = false
            findCachedView<ZTextView>(R.id.right_button)!!.isSelected = true
        } else {
            findCachedView<ZTextView>(R.id.left_button)!!.isSelected = true
            findCachedView<ZTextView>(R.id.right_button)!!.isSelected = false
        }

        findCachedView<ZTextView>(R.id.left_button)!!.setTextViewData(
            ZTextData.fromTextData(
                23, textData = data?.titles?.get(0)
            )
        )

        findCachedView<ZTextView>(R.id.right_button)!!.setTextViewData(
            ZTextData.fromTextData(
                23, textData = data?.titles?.get(1)
            )
        )
    }

    /**
     * A view that is not found returns null without being stored, so a later call searches again;
     * a found view is reused on every later lookup.
     */
    private fun <T : View> findCachedView(id: Int): T? = viewCache.getOrPut(id) { findViewById(id) ?: return null } as? T

    interface SelectionListener {
        fun onSelected(position: Int)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
