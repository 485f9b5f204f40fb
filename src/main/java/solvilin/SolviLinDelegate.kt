/*
 * Supplies list view holders for FSolviLinDataType1 items, each wrapping a fresh FSolviLinType1
 * view.
 */
package solvilin

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.torlaNia.notification.FSolviLinDataType1
import com.elnenor.uikit.torlaNia.notification.FSolviLinType1
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/**
 * Renders FSolviLinDataType1 items under the given view type. The click listener may be
 * null.
 */
class SolviLinDelegate(
    private val interaction: FSolviLinType1.OnNotificationClickListener? = null,
    viewType: Int = 1
) : ColumnSnippetDelegate<FSolviLinDataType1>(FSolviLinDataType1::class.java, viewType) {

    /**
     * Each call builds a new view from the parent's context, sharing the one interaction given to
     * the delegate.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FSolviLinDataType1> {
        val view = FSolviLinType1(
            context = parent.context,
            interaction = interaction
        )
        // The same view object fills both DataViewHolder arguments.
        return DataViewHolder<FSolviLinDataType1>(view, view)
    }

}
