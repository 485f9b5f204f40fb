/*
 * Supplies a column-aware delegate that creates LanroMexSnippetType3 cards, with an optional
 * interaction callback.
 */
package lanromex

import android.view.ViewGroup
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.lanromex.type3.LanroMexSnippetDataType3
import com.elnenor.uikit.organisms.snippets.lanromex.type3.LanroMexSnippetType3
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class LanroMexType3Delegate(
    private val interaction: LanroMexSnippetType3.Interaction? = null,
    columns: Int = 1
) : ColumnSnippetDelegate<LanroMexSnippetDataType3>(
    LanroMexSnippetDataType3::class.java,
    columns
) {

    /**
     * Sets the card width from the items-per-screen dimension resource and the column count. The
     * card serves as both the holder's view and its data receiver, so setData goes straight to the
     * card.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<LanroMexSnippetDataType3> {
        val cardView =
            LanroMexSnippetType3(parent.context, interaction = interaction).apply {
                setWidthFromFraction(
                    this,
                    R.dimen.items_per_screen_plan_widget_snippet_type_3,
                    columns
                )
            }
        return DataViewHolder(cardView, cardView)
    }
}
