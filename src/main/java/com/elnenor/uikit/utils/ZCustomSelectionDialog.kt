/*
 * Runs a footer dialog that shows a list of snippets and a footer button. setRvItems builds a
 * UniversalAdapter whose renderers use an item interaction; that interaction holds the adapter,
 * the outer interaction provider, the footer data and this dialog, so an item click can refresh
 * the footer. setFooter and updateFooter bind the footer through bindFooterData, and updateFooter
 * hides the button when there is no data. FooterDialogData is a mutable holder for the context,
 * items, footer data and interaction provider.
 */
package com.elnenor.uikit.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import kotlin.jvm.internal.Ref

/**
 * A selection popup: a list of snippets to pick from and a footer button. A click on a list item
 * that changes the footer button updates this dialog's footer; a footer click goes to the
 * interaction provider and closes the dialog.
 */
class ZCustomSelectionDialog(context: Context?) : FooterDialog(context) {

    /**
     * Binds the footer on this dialog; the data must be non-null.
     */
    fun setFooter(footerData: FooterSnippetType2Data, interaction: BaseSnippetInteractionProvider) =
        bindFooterData(this, footerData, interaction)

    /**
     * Null footer data hides the footer button instead of binding, so an item can remove the
     * button.
     */
    fun updateFooter(footerData: FooterSnippetType2Data?, interaction: BaseSnippetInteractionProvider) {
        if (footerData == null) {
            findViewById<View>(R.id.footer_button)?.visibility = View.GONE
            return
        }
        bindFooterData(this, footerData, interaction)
    }

    fun setRvItems(
        context: Context,
        footerData: FooterSnippetType2Data?,
        interaction: BaseSnippetInteractionProvider,
        items: List<UniversalRvData>
    ) {
        // Without the list view, nothing is set up.
        val recyclerView = findViewById<RecyclerView>(R.id.rcv_items) ?: return
        // The renderers need the item interaction before the adapter exists. This mutable holder
        // lets the interaction reach the adapter once it is set below.
        val adapterRef = Ref.ObjectRef<UniversalAdapter?>()
        val itemInteraction = SetRvItemsInteraction(context, adapterRef, interaction, footerData, this)
        val adapter = UniversalAdapter(SnippetViewRendererFactory.getSnippetRenderers(itemInteraction))
        adapterRef.element = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Items are given only after the layout manager and adapter are attached.
        adapter.replaceItems(items)
    }

    /**
     * Every field starts as null, and the context may be null too.
     */
    class FooterDialogData(var context: Context?) {
        var items: List<UniversalRvData>? = null
        var footerData: FooterSnippetType2Data? = null
        var interactProvider: BaseSnippetInteractionProvider? = null
    }
}
