package com.elnenor.fitsosports.bookings.age

import okhttp3.RequestBody

/**
 * AgeVM sends postback parameters plus the entered age as a JSON body.
 */
interface SaveAgeApiService {

    @oo.o_2("v1/user/age/update")
    suspend fun saveAge(@oo.a_2 requestBody: RequestBody): SaveAgeResponseData
}
