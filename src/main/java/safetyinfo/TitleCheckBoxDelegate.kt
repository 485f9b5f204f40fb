/*
 * Registers ZTitleCheckBoxData with ColumnSnippetDelegate under sid, 1 by default; each view
 * holder wraps a new ZTitleCheckBox built with the optional listener, and that box fills both
 * DataViewHolder constructor slots.
 */
package safetyinfo

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.membership.safetyinfo.data.ZTitleCheckBoxData
import com.elnenor.fitsosports.membership.safetyinfo.view.ZTitleCheckBox
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class TitleCheckBoxDelegate(
    sid: Int = 1,
    private val listener: TitleCheckBoxListener? = null
) : ColumnSnippetDelegate<ZTitleCheckBoxData>(ZTitleCheckBoxData::class.java, sid) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTitleCheckBoxData> {
        val box = ZTitleCheckBox(parent.context, listener = listener)
        return DataViewHolder<ZTitleCheckBoxData>(box, box)
    }
}
