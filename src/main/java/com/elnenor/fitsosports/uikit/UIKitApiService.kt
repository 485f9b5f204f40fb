/*
 * Declares a Retrofit service that takes full URLs at call time. GET sends a query map, POST sends
 * a raw body, and both return untyped Gson JSON.
 */
package com.elnenor.fitsosports.uikit

import com.google.gson.JsonElement
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface UIKitApiService {

    @GET
    fun fetchData(@Url url: String, @QueryMap params: HashMap<String, Any?>): Call<JsonElement>

    @POST
    fun postData(@Url url: String, @Body requestBody: RequestBody): Call<JsonElement>
}
