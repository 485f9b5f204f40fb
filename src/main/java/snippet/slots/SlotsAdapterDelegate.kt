/*
 * Column snippet delegate that creates a ZFSlotsView for each FSlotData item. It passes the
 * optional click listener to the view and passes null as the view's second constructor argument.
 */
package snippet.slots

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.garraniaSlots.FSlotData
import com.elnenor.uikit.organisms.snippets.garraniaSlots.ZFSlotsView
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class SlotsAdapterDelegate(val listener: SlotClickListener?, columns: Int = 1) :
    ColumnSnippetDelegate<FSlotData>(FSlotData::class.java, columns) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FSlotData> {
        val view = ZFSlotsView(parent.context, null, listener)
        return DataViewHolder<FSlotData>(view)
    }
}
