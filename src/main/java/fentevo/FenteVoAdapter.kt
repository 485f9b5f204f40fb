/*
 * Shows a looping list of groups: getItemCount reports Int.MAX_VALUE once any item exists, and
 * onBindViewHolder maps each position back onto items by modulo. Each holder is a vertical
 * LinearLayout that is emptied and refilled with one child view per UniversalRvData that
 * viewGenerator can render.
 */
package fentevo

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.fenteVoSnippet.type1.FenteVoType1
import com.elnenor.uikit.utils.rv.adapter.ItemListAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.updateMarginsIfChangedDefaults

class FenteVoAdapter(private val context: Context,
                         val viewGenerator: FenteVoType1.ItemRenderer) : ItemListAdapter<Any?, RecyclerView.ViewHolder>() {

    class FenteVoHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val host = (holder as FenteVoHolder).itemView
        val container = host as? LinearLayout
        /**
         * Holders are recycled, so old children must be removed first or views from an earlier
         * group would pile up.
         */
        container?.removeAllViews()

        var index = 0
        /**
         * Positions wrap, e.g. with 3 items position 7 shows items[1]. An empty list reports no
         * items, so nothing is bound; each item must be a List of UniversalRvData.
         */
        for (data in items[position % items.size] as List<UniversalRvData>) {
            // index is bumped before a null view is skipped, so it keeps the data's place in the
            // group: if item 1 yields no view, item 2 is still created with index 2.
            val view = viewGenerator.createView(data, index++) ?: continue

            container.updateMarginsIfChangedDefaults(viewGenerator.getItemSize(data))
            container?.addView(view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FenteVoHolder(LinearLayout(context).apply {
            this.orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun getItemCount(): Int {
        return if (items.isEmpty()) 0 else Int.MAX_VALUE
    }

}
