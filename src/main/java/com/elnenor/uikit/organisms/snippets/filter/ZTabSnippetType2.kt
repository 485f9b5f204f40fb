/*
 * Shows tab data as pills in a RecyclerView. setData drops tabs with blank titles, wraps each
 * remaining tab in ZPillSnippetData with its position in that filtered list, and replaces the
 * adapter items. The renderer gets this view as its PillInteraction, so taps come back to
 * onPillSelected. That method clears the old tab's selection, refreshes its row and notifies
 * interaction. It then stores the new position both here and in pillsData.
 */
package com.elnenor.uikit.organisms.snippets.filter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTouchInterceptRecyclerView
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.pills.FilterPillRecyclerManager
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import data.DataReceiver
import utils.AdapterItemUtils

class ZTabSnippetType2 : FrameLayout, DataReceiver<ZTabSnippetType2PillsData?>, PillInteraction {

    /**
     * PillSnippetRenderer gets this view as the callback for pill taps.
     */
    val adapter = UniversalAdapter(listOf(PillSnippetRenderer(this)))
    private var pillsData: ZTabSnippetType2PillsData? = null
    private var selectedPosition: Int = ZPillSnippetView.defaultIndex
    /**
     * Caches findViewById results by id. A null lookup is not cached, so it is retried on the next
     * call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    var interaction: TabPillInteraction? = null
    /**
     * When false, setData leaves the RecyclerView background untouched.
     */
    var shouldSetBgColor = true

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        interaction: TabPillInteraction? = null
    ) : super(context, attrs, defStyleAttr) {
        this.interaction = interaction
        inflate(context, R.layout.layout_tab_snippet_type_2, this)

        (getChildViewById(R.id.pillRv) as ZTouchInterceptRecyclerView).apply {
            FilterPillRecyclerManager.setupRecyclerView(this)
            swapAdapter(this@ZTabSnippetType2.adapter, false)
            // With no item animator, notifyItemChanged redraws a pill without a change animation.
            itemAnimator = null
        }
    }

    private fun getChildViewById(@IdRes id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.apply {
            viewCache[id] = this
        }
    }

    override fun onPillSelected(data: ZPillSnippetData?) {
        // The current selection comes from pillsData, or defaultIndex when no data is set.
        selectedPosition = pillsData?.selectedPosition ?: ZPillSnippetView.defaultIndex
        // Tapping the pill that is already selected does nothing.
        if (data?.index == selectedPosition) return
        data?.index?.let { currentIndexPill ->
            pillsData?.let { pillsData ->
                AdapterItemUtils.getItemAt(pillsData.tabs?.filter {
                    !it.titleData?.text.isNullOrBlank()
                }, selectedPosition)?.isSelected = false
                // Example: pill 2 is selected and pill 4 is tapped. Tab 2 loses isSelected, row 2
                // is redrawn, and interaction gets (4, 2, pillsData) before both stored positions
                // become 4.
                adapter.notifyItemChanged(selectedPosition)
                interaction?.onPositionSelected(currentIndexPill, selectedPosition, pillsData)
            }
            // These run even without pillsData, so the view's own selection still moves.
            selectedPosition = currentIndexPill
            this.pillsData?.selectedPosition = currentIndexPill
        }
    }

    override fun setData(data: ZTabSnippetType2PillsData?) {
        pillsData = data
        // pillsData is cleared even when data is null, but the adapter keeps its old items then.
        data ?: return
        selectedPosition = data.selectedPosition
        // Tabs with null or blank title text are dropped. For example, tabs [A, blank, C] become
        // pills 0 and 1.
        val items = data.tabs?.filter {
            !it.titleData?.text.isNullOrBlank()
        }?.mapIndexed { index, tabData ->
            ZPillSnippetData(
                index,
                tabData.titleData ?: TextData(""),
                data.toggleUIConfig,
                tabData
            )
        } ?: ArrayList()
        // When tabs is null, the empty list passed here clears the adapter.
        adapter.replaceItems(items)
        if (shouldSetBgColor) {
            // A color that resolves to null leaves the previous background in place.
            context.resolveColor(data.bgColor)?.let {
                (getChildViewById(R.id.pillRv) as ZTouchInterceptRecyclerView).setBackgroundColor(it)
            }
        }
    }
}
