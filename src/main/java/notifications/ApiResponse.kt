/*
 * Gson model of a response wrapper. isSuccess is true only when response.status equals exactly
 * "success"; it is false if either level is missing.
 */
package notifications

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class ApiResponse {
    @Expose
    @SerializedName("response")
    private var response: ResponseStatus? = null

    internal fun isSuccess(): Boolean = response?.status?.equals("success") ?: false
    internal class ResponseStatus {
        @Expose
        @SerializedName("status")
        var status: String? = null
    }
}
