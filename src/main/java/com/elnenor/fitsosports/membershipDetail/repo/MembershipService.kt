/*
 * Declares the Retrofit GET call for membership details and returns the full Response so the repo
 * can check its status.
 */
package com.elnenor.fitsosports.membershipDetail.repo

import com.elnenor.fitsosports.membershipDetail.data.MembershipDetailData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MembershipService {

    /**
     * Retrofit leaves out a query parameter whose value is null.
     */
    @GET("v1/product/getMembershipDetails")
    suspend fun getMembershipDetail(@Query("user_id") userID : String?,
                                    @Query("product_id") productID : String?):Response<MembershipDetailData>

}
