/*
 * Callback for a tapped slot; the item may be null.
 */
package app.slots

import com.elnenor.fitsosports.newbooking.booking.slot.data.ZSlotData

interface SlotClickListener {
    fun onSlotClicked(item: ZSlotData?)
}
