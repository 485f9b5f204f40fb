/*
 * Paging fields shared by booking responses; all three may be null.
 */
package com.elnenor.fitsosports.bookings

interface BookingsResponse {
    val postBackParams: String?
    val hasMore: Boolean?
    val previousSearchParams: String?
}
