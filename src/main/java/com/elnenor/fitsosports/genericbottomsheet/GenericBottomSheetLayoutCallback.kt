/*
 * When the sheet's context is a ScrollHost asking to scroll to top, posts a jump of the sheet's
 * recycler view to position zero.
 */
package com.elnenor.fitsosports.genericbottomsheet

import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R

internal class GenericBottomSheetLayoutCallback(private val sheet: GenericBottomSheet): (RecyclerView) -> Unit {

    override fun invoke(recyclerView: RecyclerView) {
        val scrollHost = sheet.context as? GenericBottomSheet.ScrollHost ?: return
        if (scrollHost.shouldScrollToTop()) sheet.view?.post(::scrollTopTop)
    }

    private fun scrollTopTop() {
        (sheet.findCachedView(R.id.recycler_view) as? RecyclerView)?.scrollToPosition(0)
    }
}
