/*
 * Wraps each ZGarraniaPillsListData item in a ZGarraniaPillsType1 view, and every view gets the
 * pill click listener passed to the constructor.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.pillstype1.ZGarraniaPillsListData
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.pillstype1.ZGarraniaPillsType1
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import app.snippet.pill.PillClickListener

/**
 * There is no default here, so callers must pass the listener explicitly, though null is accepted
 * and forwarded as is.
 */
class GarraniaPillsType1ViewRenderer(
    private val interaction: PillClickListener?,
) : ColumnSnippetDelegate<ZGarraniaPillsListData>(ZGarraniaPillsListData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZGarraniaPillsListData> {
        val context = parent.context
        val tst = ZGarraniaPillsType1(context, listener = interaction)
        // Only the view goes into the holder, and no layout params or width are set.
        return DataViewHolder<ZGarraniaPillsListData>(tst)
    }
}
