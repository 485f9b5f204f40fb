/*
 * Column-aware delegate that builds view holders for calculation snippet data. It creates one
 * CalculationSnippetType1 view per holder and wires it to the optional interaction listener.
 */
package app.snippets.calculation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.calculation.CalculationSnippetType1
import com.elnenor.uikit.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class CalculationSnippetAdapter(private val calculationListener: CalculationSnippetType1.CalculationInteraction? = null, columns: Int = 1) : ColumnSnippetDelegate<ZCalculationsSnippetDataType1>(ZCalculationsSnippetDataType1::class.java, columns) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZCalculationsSnippetDataType1> {
        val context = parent.context
        val type1 = CalculationSnippetType1(context, interaction = calculationListener)
        // The one snippet view fills both constructor arguments of the holder.
        return DataViewHolder<ZCalculationsSnippetDataType1>(type1, type1)
    }
}
