/*
 * Combines a ZTvSwitch with an end button, taking titles, end button data and colors from a list
 * of tabs. Construction inflates the layout and installs a selection listener on the inner switch;
 * a tap writes the new position into the held data, redraws and then notifies the ActionListener.
 * setData and that listener both go through updateViews, which sets the selected button, binds the
 * titles of tabs 0 and 1, binds the end button of the selected tab and repaints colors. Views are
 * cached by id, including the buttons nested inside the switch.
 */
package com.elnenor.uikit.atom

import utils.AdapterItemUtils
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ui.callbacks.EndButtonProvider
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.referral.ReferralClickListener
import com.elnenor.uikit.data.ZTvSwitchDataWithEndText
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setRoundedBackground
import com.elnenor.uikit.utils.setTextViewData
import compat.ColorResolver
import data.DataReceiver
import app.ui.toggle.ActionListener

class ZTvSwitchWithEndText(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ActionListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZTvSwitchDataWithEndText> {
    @JvmField
    var data: ZTvSwitchDataWithEndText? = null
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    init {
        inflate(context, R.layout.layout_tv_switch_text, this)
        // Uses the listener passed to the constructor, so an ActionListener given there is active
        // from the start.
        setClickInteraction(interaction)
    }

    private fun setClickInteraction(interaction: ActionListener?) {
        this.interaction = interaction
        findCachedView<ZTvSwitch>(R.id.tv_switch)!!.setZTvSwitchInteraction(object : ZTvSwitch.SelectionListener {
            override fun onSelected(position: Int) {
                // The held data is changed in place before redrawing; with no data set, only the
                // redraw runs and the listener is not called.
                data?.selectedPosition = position
                updateViews(data)
                // The second argument is the other position: 0 gives 1, and any other position
                // gives 0.
                data?.let { updatedData ->
                    this@ZTvSwitchWithEndText.interaction?.onPositionSelected(position, if (position == 0) 1 else 0, updatedData)
                }
            }
        })

        findCachedView<ZButton>(R.id.tv_switch_end_button)!!.setOnClickListener(ReferralClickListener(this))
    }

    /**
     * Returns null when no data or no tabs are set; otherwise the lookup is left to
     * AdapterItemUtils.getItemSafely.
     */
    fun getTab(position: Int): Any? {
        return data?.tabs?.let { AdapterItemUtils.getItemSafely(it, position) }
    }

    // Paints the selected button with the selected colors and the other one with the default colors.
    fun updateColors(position: Int) {
        val tvSwitch = findCachedView<ZTvSwitch>(R.id.tv_switch)
        // The whole switch gets the default background with the larger corner radius, behind the
        // two buttons.
        if (tvSwitch != null) {
            tvSwitch.setRoundedBackground(
                context.resolveColor(data?.switchColorConfig?.defaultBgColor)
                    ?: ColorResolver.getColor(context, R.color.sushi_grey_100),
                context.resources.getDimension(R.dimen.sushi_corner_radius_large)
            )

        }
        // Position 1 picks the right button as selected; any other position picks the left.
        val selectedButton: ZTextView? = if (position == 1) findCachedView<ZTvSwitch>(R.id.tv_switch)!!.findViewById(R.id.right_button) else findCachedView<ZTvSwitch>(R.id.tv_switch)!!.findViewById(R.id.left_button)
        val unselectedButton: ZTextView? = if (position == 1) findCachedView<ZTvSwitch>(R.id.tv_switch)!!.findViewById(R.id.left_button) else findCachedView<ZTvSwitch>(R.id.tv_switch)!!.findViewById(R.id.right_button)

        unselectedButton?.setTextColor(
            context.resolveColor(data?.switchColorConfig?.defaultTitleColor) ?: ColorResolver.getColor(context, R.color.sushi_grey_500)
        )

        unselectedButton?.setRoundedBackground(
            context.resolveColor(data?.switchColorConfig?.defaultBgColor)
                ?: ColorResolver.getColor(context, R.color.sushi_grey_100),
            context.resources.getDimension(R.dimen.sushi_corner_radius)
        )

        selectedButton?.setTextColor(

                context.resolveColor(data?.switchColorConfig?.selectedTitleColor)
                    ?: ColorResolver.getColor(context, R.color.sushi_black)

            )
        selectedButton?.setRoundedBackground(
            context.resolveColor(data?.switchColorConfig?.selectedBgColor)
                ?: ColorResolver.getColor(context, R.color.sushi_white),
            context.resources.getDimension(R.dimen.sushi_corner_radius)
        )

    }

    fun updateViews(data: ZTvSwitchDataWithEndText?) {
        findCachedView<ZTextView>(R.id.right_button)!!.isSelected = data?.selectedPosition == 1
        // Left is always set to the opposite of right, so exactly one of the two is selected.
        findCachedView<ZTextView>(R.id.left_button)!!.isSelected = !findCachedView<ZTextView>(R.id.right_button)!!.isSelected
        // Titles come from tabs that implement TitleInterface; a tab that does not gives null text
        // data.
        findCachedView<ZTextView>(R.id.left_button)!!.setTextViewData(
            ZTextData.fromTextData(
                23, textData = (getTab(0) as? TitleInterface)?.titleData
            )
        )

        findCachedView<ZTextView>(R.id.right_button)!!.setTextViewData(
            ZTextData.fromTextData(
                23, textData = (getTab(1) as? TitleInterface)?.titleData
            )
        )

        // The end button and colors follow the stored data rather than the parameter; both callers
        // pass the stored object, so they agree. A selected tab that is not an EndButtonProvider
        // binds null.
        findCachedView<ZButton>(R.id.tv_switch_end_button)!!.bindData((getTab(this.data?.selectedPosition ?: 0) as? EndButtonProvider)?.endButton, R.dimen.dimen_0)

        updateColors(this.data?.selectedPosition ?: 0)
    }

    override fun setData(data: ZTvSwitchDataWithEndText?) {
        this.data = data
        // Null data is stored but leaves the views showing their previous state.
        if (data == null) {
            return
        }
        updateViews(data)
        updateColors(data.selectedPosition)

    }

    private fun <T : View> findCachedView(id: Int): T? = viewCache.getOrPut(id) { findViewById(id) ?: return null } as? T
    companion object {
        const val DEFAULT_POSITION = 0
    }
}
