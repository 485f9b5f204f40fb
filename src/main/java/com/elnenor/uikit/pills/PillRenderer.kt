package com.elnenor.uikit.pills

import android.view.ViewGroup
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/**
 * Renders filter pills: each [PillData] becomes a [PillView] whose taps go to [listener].
 */
class PillRenderer(private val listener: PillView.PillListener? = null) :
    ColumnSnippetDelegate<PillRenderer.PillData>(PillData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PillData> {
        val view = PillView(parent.context)
        view.listener = listener
        return DataViewHolder(view, view)
    }

    /** One pill: a filter item or the filter button state. */
    class PillData(dataObj: FilterObject.FilterInterface) : UniversalRvData {
        val data: FilterObject.FilterInterface = dataObj
    }
}
