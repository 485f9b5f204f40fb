/*
 * Coordinates touches between the time slot list and its parent. While the list can still scroll
 * toward its end, it keeps horizontal drags from the parent. Once it can't, it hands drags back
 * and removes itself.
 */
package com.elnenor.fitsosports.newbooking.booking.slot

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.fragment_pager_order_scheduling.*
import com.elnenor.uikit.atom.ZTouchInterceptRecyclerView

class SlotsTouchInterceptListener(private val slotsTabFragment: SlotsTabFragment) :
    RecyclerView.OnItemTouchListener {
    // Holds the gesture while the time slots can still scroll, then detaches itself
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        val action: Int = event.getAction()
        // A positive direction checks scrolling toward the end, and the value's size is ignored.
        if ((slotsTabFragment.rvTimeSlots).canScrollHorizontally(2)
        ) {
            when (action) {
                MotionEvent.ACTION_MOVE -> recyclerView.getParent().requestDisallowInterceptTouchEvent(
                    true
                )
            }
            // Returning false leaves the event to the list's normal scrolling.
            return false
        } else {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    val timeSlots: RecyclerView = slotsTabFragment.rvTimeSlots
                    // On a fresh touch at the end, the listener detaches without intercepting, so
                    // later gestures are not held back.
                    timeSlots.removeOnItemTouchListener(this)
                    return false
                }

                MotionEvent.ACTION_MOVE -> {
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(false)
                }
            }
            val timeSlots: RecyclerView = slotsTabFragment.rvTimeSlots
            timeSlots.removeOnItemTouchListener(this)
            return true
        }
    }

    override fun onTouchEvent(recyclerView: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
