/*
 * Registers ZProgressButtonData with a column snippet delegate and builds each item view as a
 * ZProgressButton that receives the adapter's click handler.
 */
package app.progressbutton

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.organisms.snippets.progressbutton.ZProgressButton
import com.elnenor.uikit.organisms.snippets.progressbutton.ZProgressButtonData
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ProgressButtonAdapter(
    val interaction: ClickActionHandler?,
    spanCount: Int = 1,
) : ColumnSnippetDelegate<ZProgressButtonData>(
    ZProgressButtonData::class.java,
    spanCount,
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZProgressButtonData> {
        val ctx = parent.context
        val button = ZProgressButton(ctx)
        // The handler is set before the holder is returned, so every button built here shares the
        // same handler, which may be null.
        button.interaction = interaction
        return DataViewHolder<ZProgressButtonData>(button, button)
    }
}
