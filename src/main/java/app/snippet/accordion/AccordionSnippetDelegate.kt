/*
 * Column snippet delegate for FAccordionSnippetDataTypes1 data. It builds an
 * FAccordionSnippetType1 view for each new holder and hands the same optional interaction to every
 * view it creates.
 */
package app.snippet.accordion

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.torlaNia.accordionType1.FAccordionSnippetDataTypes1
import com.elnenor.uikit.torlaNia.accordionType1.FAccordionSnippetType1
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class AccordionSnippetDelegate(
    val interaction: FAccordionSnippetType1.Interaction? = null,
) : ColumnSnippetDelegate<FAccordionSnippetDataTypes1>(
        FAccordionSnippetDataTypes1::class.java,
    ) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FAccordionSnippetDataTypes1> {
        // The view is built with the parent's context, and a null interaction is passed through
        // unchanged.
        val snippetView = FAccordionSnippetType1(parent.context, interaction = interaction)
        return DataViewHolder<FAccordionSnippetDataTypes1>(snippetView)
    }
}
