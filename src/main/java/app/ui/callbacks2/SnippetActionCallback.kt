/*
 * Contract for a host that receives user actions from snippets and requests to show alerts or to
 * show and update a booking header with its progress data. Every parameter is nullable, so
 * implementations must handle missing data.
 */
package app.ui.callbacks2

import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.BookingHeaderData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24
import com.elnenor.uikit.utils.rv.data.ProgressBarData

interface SnippetActionCallback {
    fun onV2EvleTo4Click(data: ZV2ImageTextSnippetDataType24?)
    fun showBookingHeader(bookingHeaderData: BookingHeaderData?, progressBarData: ProgressBarData?)
    fun onActionItemClick(actionItemData: ActionItemData?)
    fun showAlert(alertData: AlertData?)
    fun onItemAction(data: Any?)
    fun updateBookingHeader(bookingHeaderData: BookingHeaderData?, progressBarData: ProgressBarData?)
}
