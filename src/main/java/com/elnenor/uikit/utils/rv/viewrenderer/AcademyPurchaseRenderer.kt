/*
 * Builds AcademyPurchaseImageTextSnippetType1 views for AcademyPurchaseSnippetDataType1 items and
 * handles partial updates sent as payloads. bindPayloads first runs the base delegate's handling
 * and then reads the payloads in order. A full data payload is passed straight to the view. A list
 * payload or an AcademyPurchaseSnippetPayloadHelper payload instead changes the bound item into a
 * selected state with slot details and an edit button, then rebinds the view. applyStyle always
 * runs last, after every payload has been applied.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1.AcademyPurchaseImageTextSnippetType1
import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1.AcademyPurchaseSnippetDataType1
import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1.AcademyPurchaseSnippetListener
import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1.AcademyPurchaseSnippetPayloadHelper
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import imagetext.ImageAndTextItem

class AcademyPurchaseRenderer(
    private val interaction: AcademyPurchaseSnippetListener? =  null,
) : ColumnSnippetDelegate<AcademyPurchaseSnippetDataType1>(
    AcademyPurchaseSnippetDataType1::class.java){

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AcademyPurchaseSnippetDataType1> {
        // The snippet is built with no attribute set and a default style of 0, and the optional
        // listener is passed through, so the view may have no interaction handler.
        val type1 = AcademyPurchaseImageTextSnippetType1(parent.context, null, 0, interaction)
        return DataViewHolder(type1, type1)
    }

    override fun bindPayloads(item: AcademyPurchaseSnippetDataType1, d: DataViewHolder<AcademyPurchaseSnippetDataType1>?, payloads: List<Any>) {
        super.bindPayloads(item, d, payloads)
        // Payloads are applied one after another, so later ones overwrite earlier changes. For
        // example, a List followed by a helper payload ends with the helper's edit button as
        // bottomButton.
        payloads.forEach {
            when(it){
                is AcademyPurchaseSnippetDataType1 -> {
                    // The data payload replaces what the view shows, but item itself is left
                    // unchanged in this branch.
                    d?.itemView?.let { view ->
                        if (view is AcademyPurchaseImageTextSnippetType1){
                            view.setData(it)
                        }
                    }
                }
                is List<*> -> {
                    (d?.itemView as? AcademyPurchaseImageTextSnippetType1)?.let { snippet ->
                        item.subtitle2 = it.filterIsInstance<ImageAndTextItem>()
                        item.isSelectable = true
                        // A new ButtonData is built here with the fixed label "Edit" instead of
                        // taking one from the payload.
                        item.bottomButton = ButtonData().apply {
                            text = "Edit"
                        }
                        item.rightButton = null
                        item.isSelected = true
                        // The selection state was written onto item itself, so it stays on that
                        // object after this call.
                        snippet.setData(item)
                    }
                }
                is AcademyPurchaseSnippetPayloadHelper -> {
                    (d?.itemView as? AcademyPurchaseImageTextSnippetType1)?.let { snippet ->
                        item.subtitle2 = it.slotDetailsList
                        item.isSelectable = true
                        // If the helper has no editButton, bottomButton becomes null. Otherwise
                        // apply sets the micro-spacing margins on the helper's own button object
                        // and reuses that object.
                        item.bottomButton = it.editButton?.apply {
                            layoutConfig = LayoutConfigData(
                                marginTop = R.dimen.sushi_spacing_micro,
                                marginBottom = R.dimen.sushi_spacing_micro,
                                marginEnd = R.dimen.sushi_spacing_micro,
                            )
                        }
                        item.rightButton = null
                        item.isSelected = true
                        snippet.setData(item)
                    }
                }
            }
        }

        // Style is applied after all payloads, and it also runs when the payload list is empty.
        applyStyle(item, d)
    }
}
