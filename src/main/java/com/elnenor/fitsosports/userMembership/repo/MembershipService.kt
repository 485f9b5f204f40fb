/*
 * Declares the Retrofit GET call for user memberships, sending each map entry as a query parameter
 * and returning the raw Response.
 */
package com.elnenor.fitsosports.userMembership.repo

import com.elnenor.fitsosports.userMembership.data.YourMembershipData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MembershipService {
    @GET("v1/user/getUserMemberships")
    suspend fun getUserMemberships(@QueryMap params: HashMap<String, Any>): Response<YourMembershipData>
}
