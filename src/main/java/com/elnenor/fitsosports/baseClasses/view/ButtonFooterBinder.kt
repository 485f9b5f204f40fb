/*
 * Binds footer data in one of two ways chosen at construction. With useSnippetFooter it goes
 * through a FooterSnippetType2Renderer; otherwise the data is bound straight onto a ZButton footer
 * view.
 */
package com.elnenor.fitsosports.baseClasses.view

import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.buyMembership.viewModel.CountListener
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.data.BottomButtonStates
import footer.FooterData

class ButtonFooterBinder(
    private val useSnippetFooter: Boolean = true,
    private var viewModel: CountListener? = null
    ) : FooterBinder {
    /**
     * Copied into each renderer at bind time, so it must be set before bind is called.
     */
    var index: Int = 0
    override fun bind(footer: View, data: FooterData?) {
        val footerData = data as? BottomButtonStates
        if (useSnippetFooter) {
            // A new renderer is made on every bind call and is given the optional count listener.
            FooterSnippetType2Renderer(viewModel).apply {
                this.index = this@ButtonFooterBinder.index
                bind(footer, footerData?.footerSnippet)
            }
        } else {
            // A footer view that is not a ZButton is left untouched.
            val button = footer as? ZButton ?: return
            button.bindData(footerData?.bottomButton?.button, R.dimen.dimen_0)
        }
    }
}
