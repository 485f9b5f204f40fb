/*
 * Fetches purchase-member data through MemberApiService, passing the caller's query map on
 * unchanged as query parameters.
 */
package com.elnenor.fitsosports.academy.member.misc

import com.elnenor.fitsosports.academy.member.data.APMemberData
import logging.CrashLogger as Logger

class MemberRepo(private val apiService: MemberApiService) {
    suspend fun fetchData(
        queryMap: HashMap<String, Any>
    ): APMemberData? {
        val data = apiService.fetchPurchaseMembers(queryMap)
        // A missing body, from an empty or unsuccessful response, is logged and then returned as
        // null.
        if (data.body() == null)
            Logger.getInstance().log("Error while fetching member data")
        return data.body()
    }
}
