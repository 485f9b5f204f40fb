/*
 * Retrofit interface for the add-members endpoints. A GET puts the user id into the path and sends
 * the map as query parameters, and a POST sends the map as the request body.
 */
package com.elnenor.fitsosports.memberSelection.addMembers.repo

import com.elnenor.fitsosports.memberSelection.addMembers.data.AddMemberPageActionData
import com.elnenor.uikit.data.action.APICallMultiActionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface AddMembersService {
    /**
     * Retrofit rejects a null path value or a null query map when building the request, so both
     * arguments need to be non-null at call time.
     */
    @GET("v1/user/academy/edit-member-details/{user_id}")
    suspend fun getEditMemberDetails(
        @Path("user_id") userId: String?,
        @QueryMap queryParams: HashMap<String, Any>?
    ): Response<AddMemberPageActionData>

    @POST("v1/user/academy/add-member")
    suspend fun addMember(@Body queryParams: HashMap<String, Any>? = null): Response<APICallMultiActionResponse>
}
