/*
 * Wraps the POST call in a Resource. It is a success only when the HTTP status is successful and
 * the body is non-null; otherwise it is an error with the response message and no data.
 */
package com.elnenor.fitsosports.safetyInfo.informationFor.repository

import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.safetyInfo.informationFor.InformationForData

class InformationForRepo(private val service: InformationForService) {

    suspend fun getData(params: HashMap<String, Any>?): Resource<InformationForData> {
        val response = service.getMedicalList(params)
        return if (response.isSuccessful) {
            val body = response.body()
            if (body != null) Resource.success(body) else Resource.error(response.message(), null)
        } else {
            Resource.error(response.message(), null)
        }
    }
}
