/*
 * Receives the nullable FSlotData of a clicked slot.
 */
package snippet.slots

import com.elnenor.uikit.organisms.snippets.garraniaSlots.FSlotData

interface SlotClickListener{
    fun onSlotClicked(data: FSlotData?)
}
