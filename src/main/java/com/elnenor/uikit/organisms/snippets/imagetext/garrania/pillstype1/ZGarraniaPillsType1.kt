/*
 * Frame view that hosts a ClickableTagsLayout and binds ZGarraniaPillsListData to it. setData
 * stores the data, overwrites the layout margins and renders with the pop-in animation, then turns
 * animation off so that rerenders after taps appear without it. Each tap tracks analytics, flips
 * the item's selection in place, rerenders the whole list and then notifies the listener with the
 * new state.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.garrania.pillstype1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.utils.AppResources
import data.DataReceiver
import app.snippet.pill.PillClickListener
import shared.SharedResources

class ZGarraniaPillsType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: PillClickListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<ZGarraniaPillsListData> {

    private val tagsLayout: ClickableTagsLayout
    private val listener = listener
    private var listData: ZGarraniaPillsListData? = null

    init {
        tagsLayout = ClickableTagsLayout(context).apply {
            clipToPadding = false
        }

        addView(tagsLayout)
        tagsLayout.tagListener = object : ClickableTagsLayout.TagListener{
            override fun onTagClicked(data: ZGarraniaPillsType1Data) {
                SharedResources.cachedModel?.getAnalytics()?.trackPurchase(data)
                // A null isSelected counts as false, so the first tap selects the item.
                data.isSelected = !(data.isSelected ?: false)
                listData?.let(tagsLayout::renderTags)
                listener?.onPillClicked(data, data.isSelected == true)
            }
        }
    }

    override fun setData(data: ZGarraniaPillsListData?) {
        listData = data
        tagsLayout.shouldAnimateAdd = true

        // Overwrites whatever layoutConfigData held on the shared PillsConfigData, so every bind
        // gives all tags micro start and end margins.
        data?.pillsConfigData?.layoutConfigData = LayoutConfigData(
            marginEnd = R.dimen.sushi_spacing_micro,
            marginStart = R.dimen.sushi_spacing_micro
        )

        tagsLayout.verticalSpacing = AppResources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

        data?.let(tagsLayout::renderTags)
        tagsLayout.shouldAnimateAdd = false
    }
}
