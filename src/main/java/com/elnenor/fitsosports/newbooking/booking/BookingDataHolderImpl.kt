/*
 * Keeps the most recently stored bookings response and builds the next request body and the
 * has-more flag from it. Until a response is stored, the body is an empty map and load-more is
 * false.
 */
package com.elnenor.fitsosports.newbooking.booking

import com.elnenor.fitsosports.bookings.BookingsResponse

class BookingDataHolderImpl : BookingDataHolder {

    var baseResponse: BookingsResponse? = null

    override fun fetchRequestBodyMap(): HashMap<String, Any?> {
        val body: HashMap<String, Any?> = HashMap()
        baseResponse?.postBackParams?.let {
            body["postback_params"] = it
        }
        baseResponse?.previousSearchParams?.let {
            body["previous_search_params"] = it
        }
        return body
    }

    override fun getLoadMore(): Boolean {
        // A null response and a null hasMore both count as no more pages.
        return baseResponse?.hasMore == true
    }

    override fun storeBaseGarraniaResponse(data: BookingsResponse) {
        baseResponse = data
    }
}
