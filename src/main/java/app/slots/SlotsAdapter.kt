/*
 * Delegate for ZSlotData items that builds a ZFSlotsView for each holder. It passes the optional
 * listener through to every view, and a null listener is passed on as is.
 */
package app.slots

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.newbooking.booking.slot.data.ZSlotData
import com.elnenor.fitsosports.newbooking.booking.slot.views.ZFSlotsView
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class SlotsAdapter(private val listener: SlotClickListener? = null) :
    ColumnSnippetDelegate<ZSlotData>(ZSlotData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZSlotData> =
        DataViewHolder<ZSlotData>(ZFSlotsView(parent.context, clickListener = listener))
}
