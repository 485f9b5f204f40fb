/*
 * Keeps horizontally related recycler views scrolling together: the list the user touches drives
 * every other registered list by the same offsets. A list is registered when it attaches with a
 * V2RestaurantCardDataType3 as its first item. Registration gives it a numbered tag and shared
 * scroll and touch listeners, and the list is held only weakly. The touch listener records the
 * touched list's tag, and the scroll listener compares against it. Detaching undoes the
 * registration.
 */
package com.elnenor.fitsosports.kidsSports

import android.view.MotionEvent
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.RecyclerViewLifecycleListener
import com.elnenor.uikit.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecyclerScrollSyncer(private val lifecycleScope: LifecycleCoroutineScope) : RecyclerViewLifecycleListener {

    private val syncedViews: MutableList<WeakReference<RecyclerView>> = mutableListOf()
    private var currentTag: String? = null
    /**
     * The count only grows, so tags stay distinct even after lists detach and their numbers are
     * not reused.
     */
    private var registrationCount = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only the list the user is touching drives the others
            if (recyclerView.tag != currentTag) {
                return
            }
            lifecycleScope.launch(Dispatchers.Main) {
                // Iterates over a copy, so detaches that change the list during the loop do not
                // disturb it; collected references yield null and are skipped.
                syncedViews.toList().forEach {
                    // Followers' own onScrolled calls return early because their tags differ from
                    // currentTag, which stops the scrollBy calls from echoing back.
                    if (it.get()?.tag != recyclerView.tag) {
                        withContext(Dispatchers.Main) {
                             it.get()?.scrollBy(dx, dy)
                        }
                    }
                }
            }
        }
    }

    private val touchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
            // Runs for every touch on a registered list; returning false lets the list handle the
            // touch normally while the driver is recorded.
            currentTag = view.tag as? String
            return false
        }

        override fun onTouchEvent(view: RecyclerView, event: MotionEvent) {
            // Not needed here
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // Not needed here
        }
    }

    override fun onRecyclerAttached(view: RecyclerView) {
        // A list still carrying a tag from this class is already registered, so skipping it avoids
        // adding the same listeners twice.
        if ((view.tag as? String)?.contains("recycler_scroll_listener") == true) {
            return
        }
        if ((view.adapter as? UniversalAdapter)?.getItemOrNull(0) is V2RestaurantCardDataType3) {
            // The tag is numbered by a running count of registrations, e.g. the third registration
            // gets "recycler_scroll_listener2". Followers are picked out by a tag different from the
            // driver's.
            view.tag = "recycler_scroll_listener${registrationCount++}"
            view.addOnScrollListener(scrollListener)
            view.addOnItemTouchListener(touchListener)
            syncedViews.add(WeakReference(view))
        }
    }

    override fun onRecyclerDetached(view: RecyclerView) {
        // Only lists found in the registry are cleaned up; any other detached list is left
        // untouched.
        val index = syncedViews.indexOfLast { it.get() == view }
        if (index >= 0) {
            view.removeOnScrollListener(scrollListener)
            view.removeOnItemTouchListener(touchListener)
            // Clearing the tag lets the list be registered again, under a new number, if it
            // reattaches.
            view.tag = null
            syncedViews.removeAt(index)
        }
    }
}
