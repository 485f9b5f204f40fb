/*
 * Creates ZRadioContainerType1 views for ZRadioContainerType1Data items and passes them an
 * optional RadioContainerChangeListener. The base delegate's default column setup and binding are
 * used unchanged.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippet.radio.RadioContainerChangeListener
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.radiocontainertype1.ZRadioContainerType1
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.radiocontainertype1.ZRadioContainerType1Data
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class RadioContainerType1Renderer(
    private val interaction: RadioContainerChangeListener? =  null,
) : ColumnSnippetDelegate<ZRadioContainerType1Data>(
    ZRadioContainerType1Data::class.java){

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZRadioContainerType1Data> {
        // The listener may be null, in which case the container is built without a change
        // listener.
        val type1 = ZRadioContainerType1(parent.context, listener = interaction)
        return DataViewHolder(type1)
    }
}
