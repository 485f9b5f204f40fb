package com.elnenor.fitsosports.uikit

import com.google.gson.i_2
import java.util.HashMap
import okhttp3.a0_2
import oo.a_2
import oo.f_2
import oo.o_2
import oo.u_2
import oo.y_2
import retrofit2.Call

interface UIKitApiService {

    /**
     * The url is a per-call argument rather than fixed on the method.
     */
    @f_2
    fun fetchData(@y_2 url: String, @u_2 params: HashMap<String, Any?>): Call<i_2>

    @o_2
    fun postData(@y_2 url: String, @a_2 requestBody: a0_2): Call<i_2>
}
