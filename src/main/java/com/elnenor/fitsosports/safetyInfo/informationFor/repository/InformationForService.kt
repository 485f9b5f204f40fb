package com.elnenor.fitsosports.safetyInfo.informationFor.repository

import com.elnenor.fitsosports.safetyInfo.informationFor.InformationForData

import oo.a_2
import oo.o_2
import retrofit2.Response

interface InformationForService {

    /**
     * Returns the raw Response so the repository can check status and body itself.
     */
    @o_2("/v1/user/medical/list")
    suspend fun getMedicalList(
       @a_2 body: HashMap<String, Any>?
    ): Response<InformationForData>

}
