package com.elnenor.fitsosports.academy.member.misc

import com.elnenor.fitsosports.academy.member.data.APMemberData
import com.elnenor.fitsosports.academy.member.data.APMemberDetailData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface MemberApiService {
    /**
     * Each map entry is sent as a URL query parameter.
     */
    @GET("v1/user/academy/purchase-members")
    suspend fun fetchPurchaseMembers(@QueryMap queryMap: HashMap<String, Any>): Response<APMemberData>

    /**
     * This is a POST whose body is the map. Retrofit rejects a null body, so callers here pass an empty map.
     */
    @POST("v1/academy/purchase/recommended-plan")
    suspend fun fetchRecommendedPlan(@Body queryMap: HashMap<String, Any?>?): Response<APMemberDetailData>
}
