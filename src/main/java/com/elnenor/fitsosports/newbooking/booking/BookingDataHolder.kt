/*
 * Contract for keeping the last bookings response and deriving paging request data from it.
 */
package com.elnenor.fitsosports.newbooking.booking

import com.elnenor.fitsosports.bookings.BookingsResponse

interface BookingDataHolder {
    fun fetchRequestBodyMap(): HashMap<String, Any?>

    fun getLoadMore(): Boolean

    fun storeBaseGarraniaResponse(response: BookingsResponse)
}
