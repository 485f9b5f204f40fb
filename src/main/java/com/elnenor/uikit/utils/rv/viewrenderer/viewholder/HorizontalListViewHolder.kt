/*
 * Holds a horizontal nested list with its own adapter, a span grid layout manager and a spacing
 * decoration, all set up when the holder is built. scrollListener passes each scroll to
 * animController along with the adapter and a 0.2 value. This class never adds it to the list, so
 * that is up to the caller. onReset and onRefresh hand the nested list to the lifecycle listener
 * as detached or attached; both do nothing when no listener was given.
 */
package com.elnenor.uikit.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.BaseAnimControllerImpl
import com.elnenor.uikit.RecyclerViewLifecycleListener
import com.elnenor.uikit.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.utils.rv.SushiRecyclerView
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.ViewHolderActions
import data.ConfigurableSpacingDecoration
import tellatec.BaseHorizontalRenderer

class HorizontalListViewHolder(
    view: View,
    list: List<BaseHorizontalRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    private val lifecycleListener: RecyclerViewLifecycleListener?,
) :
    RecyclerView.ViewHolder(view), ViewHolderActions {

    val animController = BaseAnimControllerImpl(0)
    val adapter = UniversalAdapter(list)

    val spacingDecoration: ConfigurableSpacingDecoration

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            animController.onScrollBaseAnimCallback(recyclerView, null, adapter, 0.2f)
        }
    }

    /**
     * Holds the manager made by createLayoutManager in init; it is null only before init runs.
     */
    var layoutManager: RecyclerView.LayoutManager? = null

    init {
        val recyclerView: RecyclerView = itemView.findViewById<SushiRecyclerView>(R.id.recyclerView)
        layoutManager = createLayoutManager()
        recyclerView.layoutManager = layoutManager
        // Items are separated by the base spacing dimension, and shouldApplyOffset always returns
        // false for this list.
        spacingDecoration =
            ConfigurableSpacingDecoration(
                BaseSpacingConfigurationProvider(
                    betweenSpacing = {
                        recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    },
                    shouldApplyOffset = { false },
                ),
            )
        recyclerView.addItemDecoration(spacingDecoration)
    }

    /**
     * Each call builds a new manager tied to this holder's adapter, but only the one made in init
     * is installed on the list.
     */
    fun createLayoutManager(): SpanLayoutConfigGridLayoutManager {
        val layoutManager =
            SpanLayoutConfigGridLayoutManager(
                itemView.context,
                orientation = RecyclerView.HORIZONTAL,
                spanItemProvider = object : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
                    override fun getItemAt(position: Int): Any? {
                        return adapter.getItemOrNull(position)
                    }
                },
            )
        // Lets the nested list's children go back to the recycler when the list is detached.
        layoutManager.recycleChildrenOnDetach = true
        return layoutManager
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onReset() {
        // Finds the list by id on every call instead of keeping a reference to it.
        lifecycleListener?.onRecyclerDetached(itemView.findViewById<SushiRecyclerView>(R.id.recyclerView))
    }

    override fun onRefresh() {
        lifecycleListener?.onRecyclerAttached(itemView.findViewById<SushiRecyclerView>(R.id.recyclerView))
    }
}
