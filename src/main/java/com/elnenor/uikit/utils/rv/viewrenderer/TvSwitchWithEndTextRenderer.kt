/*
 * Renders ZTvSwitchDataWithEndText rows as ZTvSwitchWithEndText views built with the given
 * ActionListener; the base delegate keeps its default column setting.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.toggle.ActionListener
import com.elnenor.uikit.atom.ZTvSwitchWithEndText
import com.elnenor.uikit.data.ZTvSwitchDataWithEndText
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class TvSwitchWithEndTextRenderer(private val interaction: ActionListener) :
    ColumnSnippetDelegate<ZTvSwitchDataWithEndText>(ZTvSwitchDataWithEndText::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTvSwitchDataWithEndText> {
        val switch = ZTvSwitchWithEndText(parent.context, interaction = interaction)
        // The switch view fills both arguments.
        return DataViewHolder(switch, switch)
    }
}
