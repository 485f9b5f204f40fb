/*
 * Retrofit definition of the POST call: the optional map is sent as the request body, and the
 * response is parsed into InformationForData.
 */
package com.elnenor.fitsosports.safetyInfo.informationFor.repository

import com.elnenor.fitsosports.safetyInfo.informationFor.InformationForData

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface InformationForService {

    @POST("/v1/user/medical/list")
    suspend fun getMedicalList(
       @Body body: HashMap<String, Any>?
    ): Response<InformationForData>

}
