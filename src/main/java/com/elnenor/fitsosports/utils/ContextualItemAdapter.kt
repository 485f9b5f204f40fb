/*
 * An ArrayAdapter that shows a list of ContextualItemData as rows from layout_contextual_item,
 * each with the item's title and a separator line. Clicking a row passes that item's click action
 * to the ContextualItemListener. The count, the item lookup and the row binding all read the list
 * held in the private field, and getView reuses convertView when the list hands one back.
 */
package com.elnenor.fitsosports.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ContextualItemData
import com.elnenor.uikit.atom.ZSeparator
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults

class ContextualItemAdapter(
    context: Context,
    contextualItems: List<ContextualItemData>,
    private val itemListener: ContextualItemListener,
) : ArrayAdapter<ContextualItemData>(
    context,
    defaultFlags,
    contextualItems,
) {

    /**
     * Receives the click action of the row the user tapped. It is never called for items whose
     * clickAction is null.
     */
    interface ContextualItemListener {
        fun onItemSelected(data: ActionItemData)
    }
    
    /**
     * Holds the same list that was handed to the superclass, and getCount, getItem and getView
     * index it directly, so a position outside 0 until size throws IndexOutOfBoundsException.
     */
    private val contextualItems: List<ContextualItemData> = contextualItems

    override fun getCount(): Int {
        return contextualItems.size
    }

    override fun getItem(position: Int): ContextualItemData? {
        return contextualItems[position]
    }

    /**
     * The row id is simply the position, so ids are stable only while the list order stays the
     * same.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        var view = convertView
        if (view == null) {
            val vi = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = vi.inflate(R.layout.layout_contextual_item, null)
        }
        val item = contextualItems[position]
        // The listener is set again on every bind because a recycled convertView still carries the
        // listener of the row it showed before.
        view?.setOnClickListener {
            item.clickAction?.let {
                itemListener.onItemSelected(it)
            }
        }
        view?.findViewById<ZTextView>(R.id.contextual_item)?.bindTextViewDefaults(
            ZTextData.fromTextData(
                24,
                item.title,
                color = R.color.sushi_black,
            ),
        )

        // The divider is hidden only under the last row. With 3 items, positions 0 and 1 show it
        // and position 2 does not.
        view?.findViewById<ZSeparator>(R.id.contextual_item_separator)?.visibility =
            if (position == contextualItems.size - 1) View.GONE else View.VISIBLE

        return view!!
    }

    companion object {
        /**
         * Passed to ArrayAdapter as its layout resource. The default row inflation that would use
         * it is replaced by getView here.
         */
        const val defaultFlags = 0
    }
}
