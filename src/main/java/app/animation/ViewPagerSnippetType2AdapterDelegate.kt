/*
 * Registers a row delegate for ViewPagerSnippetType2Data that builds a ZViewPagerSnippetType2 in
 * code and passes the optional listener to it as its interaction handler. The same view instance
 * is given as both arguments of the DataViewHolder.
 */
package app.animation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data
import com.elnenor.uikit.organisms.snippets.viewpager.type2.ZViewPagerSnippetType2
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ViewPagerSnippetType2AdapterDelegate(
    val listener: ZViewPagerSnippetType2.ViewPagerInteraction? = null
) : ColumnSnippetDelegate<ViewPagerSnippetType2Data>(ViewPagerSnippetType2Data::class.java, 1) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ViewPagerSnippetType2Data> {
        val view =
            ZViewPagerSnippetType2(parent.context, interaction = listener)
        return DataViewHolder<ViewPagerSnippetType2Data>(view, view)
    }
}
