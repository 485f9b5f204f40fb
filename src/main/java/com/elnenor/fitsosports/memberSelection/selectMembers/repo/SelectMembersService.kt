/*
 * Declares the Retrofit POST call that sends the given parameter map as the request body and
 * returns the raw Response for the caller to check.
 */
package com.elnenor.fitsosports.memberSelection.selectMembers.repo

import com.elnenor.fitsosports.memberSelection.selectMembers.data.SelectMembersData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SelectMembersService {

    @POST("/v1/user/academy/trial/members")
    suspend fun fetchTrialMembers(@Body params:HashMap<String,Any>?):Response<SelectMembersData>
}
