/*
 * Adds stored identity headers to each outgoing OkHttp request, through one shared instance
 * because the constructor is private.
 */
package api

import com.elnenor.commons.helpers.PreferenceStore
import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor private constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val userId = PreferenceStore.getInt("userId", 0)
        // An id of 0, which is also the default when none is stored, sends no X-User-Id header.
        if (userId > 0) {
            builder.header("X-User-Id", userId.toString())
        }
        // A missing uuid leaves X-Device-Id off.
        PreferenceStore.getString("uuid", null)?.let { builder.header("X-Device-Id", it) }
        return chain.proceed(builder.build())
    }

    companion object {
        @JvmField
        val instance = HeadersInterceptor()
    }
}
