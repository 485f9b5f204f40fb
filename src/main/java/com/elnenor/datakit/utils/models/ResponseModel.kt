/*
 * Gson-mapped response base with an optional error block and an optional status block. The class
 * and both nested classes are Serializable and the outer class is open for subclassing.
 */
package com.elnenor.datakit.utils.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName


open class ResponseModel : java.io.Serializable {

    @SerializedName("error")
    @Expose
    var error: Error? = null

    @SerializedName("status")
    @Expose
    var statusObj: Status? = null

    class Error : java.io.Serializable {

        /**
         * Stays 0 when the JSON omits errorCode.
         */
        @SerializedName("errorCode")
        @Expose
        var errorCode = 0

        @SerializedName("message")
        @Expose
        var message: String? = null
    }

    class Status : java.io.Serializable {
        @SerializedName("status")
        @Expose
        var status: String? = null

        /**
         * Stays 0 when status_code is absent.
         */
        @SerializedName("status_code")
        @Expose
        var statusCode = 0

        @SerializedName("message")
        @Expose
        var message: String? = null
    }
}
