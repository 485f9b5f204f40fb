package com.elnenor.fitsosports.newbooking.booking.slot

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTouchInterceptRecyclerView

class SlotsTouchInterceptListener(private val slotsTabFragment: SlotsTabFragment) :
    RecyclerView.OnItemTouchListener {
    // Holds the gesture while the time slots can still scroll, then detaches itself
    override fun b(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        val action: Int = event.getAction()
        // A positive direction means the time slots can still scroll toward their end.
        if ((slotsTabFragment.getCachedView(
                R.id.rvTimeSlots
            ) as ZTouchInterceptRecyclerView).canScrollHorizontally(2)
        ) {
            when (action) {
                // While they can scroll, MOVE asks the parent not to intercept. Returning false
                // passes events on without taking over the gesture.
                MotionEvent.ACTION_MOVE -> recyclerView.getParent().requestDisallowInterceptTouchEvent(
                    true
                )
            }
            return false
        } else {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    val timeSlots: RecyclerView = slotsTabFragment.getCachedView(
                        R.id.rvTimeSlots
                    ) as ZTouchInterceptRecyclerView
                    // On a new DOWN after scrolling has ended, the listener removes itself without
                    // consuming the touch.
                    timeSlots.E.remove(this)
                    if (timeSlots.F === this) {
                        timeSlots.F = null
                    }
                    return false
                }

                MotionEvent.ACTION_MOVE -> {
                    // Lets the parent intercept again once the slots cannot scroll further.
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(false)
                }
            }
            val timeSlots: RecyclerView = slotsTabFragment.getCachedView(R.id.rvTimeSlots) as ZTouchInterceptRecyclerView
            // Every non-DOWN event on this path also detaches the listener. The true return claims
            // that event.
            timeSlots.E.remove(this)
            if (timeSlots.F === this) {
                timeSlots.F = null
            }
            return true
        }
    }

    override fun a(recyclerView: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
