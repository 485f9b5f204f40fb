/*
 * Lets ColumnSnippetDelegate render FenteVoDataType1 entries: each view holder gets a new
 * FenteVoType1 built with the optional interaction, and that snippet fills both DataViewHolder
 * constructor slots.
 */
package fentevo

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.fenteVoSnippet.type1.FenteVoDataType1
import com.elnenor.uikit.organisms.snippets.fenteVoSnippet.type1.FenteVoType1
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class FenteVoDelegate(private val interaction: FenteVoType1.Interaction? = null) :
    ColumnSnippetDelegate<FenteVoDataType1>(FenteVoDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FenteVoDataType1> {
        val snippet = FenteVoType1(parent.context, interaction = interaction)
        return DataViewHolder<FenteVoDataType1>(snippet, snippet)
    }
}
