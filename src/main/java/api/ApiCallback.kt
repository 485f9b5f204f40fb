package api

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * A Retrofit callback split into a successful (2xx) answer and everything else: an HTTP error
 * status or a failed request both arrive in onRequestError.
 */
abstract class ApiCallback<T> : Callback<T> {
    abstract fun onSuccess(call: Call<T>, response: Response<T>)
    abstract fun onRequestError(call: Call<T>, t: Throwable)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) onSuccess(call, response) else onRequestError(call, HttpException(response))
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onRequestError(call, t)
    }
}
