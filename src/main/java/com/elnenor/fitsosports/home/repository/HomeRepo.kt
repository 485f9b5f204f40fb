/*
 * Turns HomeApi responses into Resource results for the home screen. Each method returns success
 * only when the call succeeded and has a body; otherwise the raw HTTP message becomes the error.
 * The home fetch also sends the stored referral, then saves the page type and clears the referral.
 */
package com.elnenor.fitsosports.home.repository

import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.home.data.HomeData
import logging.CrashLogger

class HomeRepo(private val homeService: HomeApi) {

    suspend fun getHomeData(): Resource<HomeData> {
        // Exceptions from this call are not caught here and reach the caller.
        val response = homeService.fetchHome(PreferenceStore.getString("referral_data", null))
        if (response.isSuccessful) {
            response.body()?.let {
                PreferenceStore.putString("product_type", it.pageType)
                // The referral is only sent once
                PreferenceStore.remove("referral_data")
                return Resource.success(it)
            }
        }
        return Resource.error(response.raw().message, null)
    }

    suspend fun getLoadMoreData(params: HashMap<String, Any>): Resource<HomeData> {
        try {
            val response = homeService.fetchNearbyCenters(params)
            if (response.isSuccessful) {
                response.body()?.let {
                    return Resource.success(it)
                }
            }
            return Resource.error(response.raw().message, null)
        } catch (e: Exception) {
            CrashLogger.getInstance().log("Exception when getting home data " + e.message)
            return Resource.error(e.message, null)
        }
    }

}
