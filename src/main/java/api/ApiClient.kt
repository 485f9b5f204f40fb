/*
 * Builds one shared Retrofit instance and creates service proxies from it. The base URL is read
 * from a core-kit preference once, when this object initializes, and Gson serializes only fields
 * marked with Expose and parses leniently. RetrofitConfig is a nested object, so its Retrofit is
 * built on first access. create checks the service interface before asking Retrofit for a proxy,
 * and AuthInterceptor handles 401 responses on every call.
 */
package api

import android.os.Handler
import android.os.Looper
import app.global.AppGlobals
import com.elnenor.commons.communicate.CommunicatorHolder
import com.elnenor.commons.communicate.CoreKitCommunicator
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.ArrayDeque
import java.util.Collections
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private val baseUrl: String = AppGlobals.getCoreKitPreferenceValue()
    private val gson: Gson =
        GsonBuilder().also {
            it.excludeFieldsWithoutExposeAnnotation()
            it.setLenient()
        }.create()

    private val interceptor: Interceptor = HeadersInterceptor.instance

    object RetrofitConfig {
        /**
         * Retrofit tries converter factories in the order they were added, so
         * ResponseConverterFactory sees each type first and Gson handles whatever it declines.
         */
        val retrofit: Retrofit = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(ResponseConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .client(
                AppGlobals.normalClient.newBuilder()
                .addInterceptor(interceptor)
                .addInterceptor(AuthInterceptor()).build()
            ).build()
    }

    fun <S> create(service: Class<S>): S {
        val retrofit = RetrofitConfig.retrofit
        if (!service.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        } else {
            // Walk the interface and its super-interfaces; generic declarations are rejected
            val deque = ArrayDeque<Class<*>>(1)
            deque.add(service)
            while (deque.isNotEmpty()) {
                val candidate = deque.removeFirst() as Class<*>
                val typeParameters = candidate.typeParameters
                if (typeParameters.isNotEmpty()) {
                    val message = StringBuilder("Type parameters are unsupported on ")
                    message.append(candidate.name)
                    if (candidate != service) {
                        message.append(" which is an interface of ")
                        message.append(service.name)
                    }
                    throw IllegalArgumentException(message.toString())
                }

                // Super-interfaces are queued as well, so a service that extends a generic
                // interface Paged<T> fails with a message that names Paged as an interface of the
                // service.
                Collections.addAll(deque, *candidate.interfaces)
            }

            // Retrofit validates the declarations eagerly when so configured and builds the proxy.
            return retrofit.create(service)
        }
    }
    class AuthInterceptor: Interceptor {
        /**
         * The 401 response is still returned unchanged to the caller after the reset. The log call
         * sits in a try block because the cast throws if the application context does not
         * implement CoreKitCommunicator, and that error is only printed.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val request=chain.request();
            val response = chain.proceed(request);

            // Unauthorized: reset through the communicator and report the failure
            if (response.code == 401) {
                CommunicatorHolder.communicator.reset()

                try {
                    (AppGlobals.appContext as CoreKitCommunicator).logEvent("API_Authentication_failed")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            return response
        }
    }
}
