/*
 * Supplies ZLanroMexSnippetType2 views for LanroMexSnippetType2Data items and passes the optional
 * callbacks into each view it creates. A null listener yields views built with no callbacks.
 */
package lanroMex

import android.view.ViewGroup
import com.elnenor.uikit.organisms.snippets.lanromex.type2.LanroMexSnippetType2Data
import com.elnenor.uikit.organisms.snippets.lanromex.type2.ZLanroMexSnippetType2
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class LanroMexDelegate(
    private val clickListener: ZLanroMexSnippetType2.Callbacks? = null
) : ColumnSnippetDelegate<LanroMexSnippetType2Data>(LanroMexSnippetType2Data::class.java, 1) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<LanroMexSnippetType2Data> {
        val layout = ZLanroMexSnippetType2(parent.context, interaction = clickListener)
        return DataViewHolder(layout, layout)
    }
}
