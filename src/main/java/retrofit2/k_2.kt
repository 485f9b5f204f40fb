/*
 * Bridges a Retrofit callback to a coroutine continuation. Any response, including an HTTP error,
 * resumes it with the Response, and a failure resumes it with the throwable.
 */
package retrofit2

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class k_2(
    @JvmField val a: CancellableContinuation<Any>
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        a.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        a.resume(response)
    }
}
