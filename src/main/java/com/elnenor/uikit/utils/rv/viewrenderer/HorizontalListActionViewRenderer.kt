/*
 * Renders ZHorizontalListActionData as a ZHorizontalListActionView built in code, and registers it
 * with ColumnSnippetDelegate using a fixed value of 2 that callers cannot change.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.elnenor.uikit.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView
import com.razorpay.R
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class HorizontalListActionViewRenderer(
    private val interaction: ZHorizontalListActionView.HorizontalListActionListener? = null
) : ColumnSnippetDelegate<ZHorizontalListActionData>(ZHorizontalListActionData::class.java, 2) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZHorizontalListActionData> {
        val view = ZHorizontalListActionView(parent.context, listener = interaction)
        // The same view is passed twice, once as the item view and once as the receiver of bound
        // data, and the listener it got may be null.
        return DataViewHolder(view, view)
    }

    override fun getFooterView(parent: View): View? {
        // Returns the view with id icon inside the item as its footer, or null when the item has
        // no such view.
        return parent?.findViewById(R.id.icon)
    }
}
