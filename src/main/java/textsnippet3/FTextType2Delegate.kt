/*
 * Delegate that creates FTextSnippetType2 cards; here the interaction is required.
 */
package textsnippet3

import android.view.ViewGroup
import com.elnenor.uikit.torlaNia.textType.type2.FTextSnippetDataType2
import com.elnenor.uikit.torlaNia.textType.type2.FTextSnippetType2
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class FTextType2Delegate(
    private val interaction: FTextSnippetType2.Interaction,
    columns: Int = 1
) : ColumnSnippetDelegate<FTextSnippetDataType2>(
    FTextSnippetDataType2::class.java,
    columns
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FTextSnippetDataType2> {
        // Unlike the LanroMexSnippetType3 delegate, this sets no width at creation. The column
        // count matters only in bindItem, for CardVisibility items.
        val cardView = FTextSnippetType2(parent.context, interaction = interaction)
        return DataViewHolder(cardView, cardView)
    }
}
