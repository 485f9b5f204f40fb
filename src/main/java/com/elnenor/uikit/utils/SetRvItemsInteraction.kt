/*
 * Snippet interaction handler for a selection dialog. A click on an active type-33 snippet
 * refreshes the category selection in the adapter. It then either swaps a footer button and pushes
 * the footer to the dialog, or hands the click action to the wrapped provider.
 */
package com.elnenor.uikit.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.organisms.snippets.filter.CategorySelectionUpdater
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import kotlin.jvm.internal.Ref

/**
 * context must be a FragmentActivity, or the cast throws; the adapter is read through a reference
 * at click time, so it may be set after construction.
 */
class SetRvItemsInteraction(
    context: Context,
    private val adapter: Ref.ObjectRef<UniversalAdapter?>,
    private val interaction: BaseSnippetInteractionProvider,
    private val footerButton: FooterSnippetType2Data?,
    private val dialog: ZCustomSelectionDialog
) : SnippetInteractionProvider(
    context as FragmentActivity,
    "key_garrania_interaction_source_booking",
    null
) {

    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {

        // The return below leaves the whole method, so updateFooter is skipped too; a null
        // footerButton still reaches updateFooter.
        footerButton?.let { footerData ->
            // Nothing is updated when the button to replace is not in the footer.
            val index = footerData.buttonItems?.buttonList?.toList()
                ?.indexOfFirst { it.id == data.buttonId }
                ?.takeIf { it != -1 } ?: return
            // A new list replaces the old one: with [a, b, c] where b matches, the result is [a,
            // new, c], and new takes b's id; if buttonData is null, the result is an unchanged
            // copy.
            footerData.buttonItems.buttonList = ArrayList(
                footerData.buttonItems.buttonList?.toMutableList()?.apply {
                    data.buttonData?.let { buttonData ->
                        buttonData.id = data.buttonId
                        removeAt(index)
                        add(
                            index,
                            buttonData
                        )
                    }
                } ?: ArrayList()
            )
        }
        dialog.updateFooter(footerButton, interaction)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        // A null isInactive counts as active.
        if (data.isInactive == true) return
        adapter.element?.let { CategorySelectionUpdater(data).onAdapterRefresh(it) }
        if (data.clickAction?.actionData is ChangeBottomButtonActionData) {
            onChangeBottomButtonEvent(data.clickAction?.actionData as ChangeBottomButtonActionData)
        } else {
            interaction.handleClickActionEvent(data.clickAction?.actionData, null)
        }
    }
}
