package com.elnenor.fitsosports.academy.member.misc

import com.elnenor.fitsosports.academy.member.data.APMemberDetailData
import logging.CrashLogger as Logger

class APMemberDetailRepo(private val apiService: MemberApiService) {
    suspend fun fetchData(): APMemberDetailData? {
        // The request carries an empty body. An empty or failed response is logged and returned as null.
        val data = apiService.fetchRecommendedPlan(HashMap())
        if (data.body() == null)
            Logger.getInstance().log("Error while fetching member details data")
        return data.body()
    }
}
