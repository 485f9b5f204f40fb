/*
 * Tracks which RecyclerView item is the single active item as the list scrolls. Each scroll
 * callback defers its work until the list is laid out. It then picks the first
 * CompletelyVisibleScrollListener item past the top view's edge and moves the active position to
 * it. Each change adds or removes a pauser key on AnimDataHolder items and posts a
 * CompletelyVisibleNotifier. State lives in activePosition and the pending flag, so one instance
 * should serve one list.
 */
package com.elnenor.uikit

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.uikit.organisms.snippets.rescards.viewswitcher.AnimDataHolder
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.CompletelyVisibleScrollListener
import com.elnenor.uikit.utils.runWhenRecyclerLaidOut

class BaseAnimControllerImpl @JvmOverloads constructor(
    private val orientation: Int = RecyclerView.VERTICAL
) {

    /**
     * Collapses bursts of scroll callbacks: while a deferred check is queued, further calls return
     * at once, and every exit of the deferred block clears the flag.
     */
    private var isScrollCallbackPending = false
    private val animationStates = InteractionPlaceholder()
    /**
     * Adapter position of the item currently treated as active, or -1 when there is none.
     */
    private var activePosition: Int = -1
    fun onScrollBaseAnimCallback(
        recyclerView: RecyclerView,
        topView: View?,
        adapter: UniversalAdapter,
        animationStartOnHeightRatio: Float
    ) {
        if (isScrollCallbackPending) return
        isScrollCallbackPending = true
        recyclerView.runWhenRecyclerLaidOut {
            // check whether recyclerview is still attached to window or not
            if (!recyclerView.isAttachedToWindow) {
                isScrollCallbackPending = false
                return@runWhenRecyclerLaidOut
            }
            try {
                // The cast assumes a LinearLayoutManager; any other manager throws
                // ClassCastException, which is reported and the pass is skipped.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = adapter.itemCount
                // first is -1 when nothing is visible, so this guard skips the scan; when first
                // equals itemCount, subList is empty and nothing qualifies.
                if (first in 0..last) {
                    // Indices from mapIndexedNotNull are relative to first, so first is added back
                    // when looking up views; an item with no laid-out view yields null and fails
                    // the test.
                    val completelyVisibleChildPos = adapter.items.subList(first, last).mapIndexedNotNull { index, item -> if (item is CompletelyVisibleScrollListener) index else null }.firstOrNull { visiblePos ->
                        val view = layoutManager.findViewByPosition(visiblePos + first)
                        view?.let {
                            // In vertical mode a candidate qualifies when the point
                            // animationStartOnHeightRatio down its height lies below the top
                            // view's bottom: top 80, height 200 and ratio 0.5 give 180, so a
                            // bottom edge of 100 qualifies. Horizontal mode uses left, width and
                            // right the same way, and a null topView counts as edge 0.
                            if (orientation == RecyclerView.VERTICAL) {
                                (topView?.bottom ?: 0).toFloat() < it.height * animationStartOnHeightRatio + it.top
                            } else {
                                (topView?.right ?: 0).toFloat() < it.width * animationStartOnHeightRatio + it.left
                            }
                        } ?: false
                    }
                    if (completelyVisibleChildPos != null) {
                        // For example, first 3 and relative index 2 give adapter position 5.
                        val newActiveChildPosition = first + completelyVisibleChildPos
                        if (activePosition != newActiveChildPosition) {
                            // The old item gets its pauser back before the new one loses its own.
                            if (activePosition >= 0) {
                                updateAnimationPauser(
                                    activePosition,
                                    false,
                                    adapter,
                                    recyclerView
                                )
                            }
                            activePosition = newActiveChildPosition
                            updateAnimationPauser(
                                activePosition,
                                true,
                                adapter,
                                recyclerView
                            )
                        }
                    } else {
                        // When no item qualifies, the previously active item is paused and the
                        // state resets to none.
                        if (activePosition >= 0) {
                            updateAnimationPauser(
                                activePosition,
                                false,
                                adapter,
                                recyclerView
                            )
                        }
                        activePosition = -1
                    }
                }
            } catch (e: Exception) {
                CrashLogger.reportException(e)
            }
            // The flag is cleared even after a caught exception, so later scrolls are still
            // processed.
            isScrollCallbackPending = false
        }
    }

    private fun updateAnimationPauser(
        position: Int,
        isChildCompletelyVisible: Boolean,
        adapter: UniversalAdapter,
        recycler: RecyclerView
    ) {
        // Activating an item removes the pauser key from its animationPauserSet, and deactivating
        // adds it back. Items that are not AnimDataHolder are skipped, but the notifier is still
        // posted for them.
        if (isChildCompletelyVisible) {
            (adapter.getItemOrNull(position) as? AnimDataHolder)?.baseAnimData?.animationPauserSet?.remove("animation_pauser_completely_visible")
        } else {
            (adapter.getItemOrNull(position) as? AnimDataHolder)?.baseAnimData?.animationPauserSet?.add("animation_pauser_completely_visible")
        }
        // Posting runs the notifier on a later pass of the message loop, not inside the current
        // callback.
        recycler.post(CompletelyVisibleNotifier(adapter, position, isChildCompletelyVisible))
    }
}
