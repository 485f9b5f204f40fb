/*
 * Requests purchase page details using the model's extra params, then hands the response to
 * handleResult.
 */
package com.elnenor.fitsosports.membership

suspend fun fetchInitialData(model: MembershipHomeViewModel) {
    var response = model.fetcher.apiService.fetchPurchaseDetails(model.extraParams)
    model.handleResult(response)
}
