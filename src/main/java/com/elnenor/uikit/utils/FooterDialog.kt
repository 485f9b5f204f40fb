/*
 * Shows a full-width, wrap-content dialog with a transparent background, holding a list area and a
 * footer button from the dialog_custom_selection layout. onCreate inflates the layout and caches
 * its views in a FooterDialogHolder. bindFooterData then fills and wires the footer through that
 * holder, so it only has an effect once the dialog has been created, normally by show(). A footer
 * click goes to FooterInteraction, which forwards it to the provider and then closes this dialog.
 */
package com.elnenor.uikit.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * A null context throws here because of the non-null assertion.
 */
open class FooterDialog(context: Context?) : Dialog(context!!) {

    private var viewHolder: FooterDialogHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_custom_selection)
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // setting background to transparent
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        viewHolder = FooterDialogHolder(this)
    }

    class FooterDialogHolder(container: FooterDialog) {

        val dialog = container
        val itemsRecyclerView: RecyclerView
        val footerButton: ZFooterSnippetType2

        init {
            itemsRecyclerView = container.findViewById(R.id.rcv_items)
            footerButton = container.findViewById(R.id.footer_button)
        }
    }

    /**
     * Plain mutable carrier for the list items, the footer data and the click provider.
     */
    class FooterDialogData(var context: Context?) {
        var items: List<UniversalRvData>? = null
        var footerData: FooterSnippetType2Data? = null
        var interactionProvider: BaseSnippetInteractionProvider? = null
    }

    companion object {
        fun bindFooterData(
            footerDialog: FooterDialog,
            footerData: FooterSnippetType2Data?,
            interactionProvider: BaseSnippetInteractionProvider
        ) {
            // With null data the footer is left untouched, including its current visibility.
            footerData?.let {
                footerDialog.viewHolder?.footerButton?.visibility = View.VISIBLE
                footerDialog.viewHolder?.footerButton?.setData(it)
                footerDialog.viewHolder?.footerButton?.interaction =
                    FooterInteraction(
                        interactionProvider,
                        footerDialog
                    )
            }
        }
    }

}
