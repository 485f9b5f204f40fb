/*
 * Passes the view model's cancelUserData to handleResult, doing nothing when it is null.
 */
package com.elnenor.fitsosports.bookings.selectMembers.view

suspend fun CancelBookingVM.invokeHandleResult() {
    cancelUserData?.let {
        handleResult(it)
    }
}
