package com.elnenor.datakit.utils.models

import km.a_2
import km.c_2

/**
 * Nested types must stay Serializable as well, or serializing a whole response fails.
 */
open class ResponseModel : java.io.Serializable {

    @c_2("error")
    @a_2
    var error: Error? = null

    @c_2("status")
    @a_2
    var statusObj: Status? = null

    class Error : java.io.Serializable {

        @c_2("errorCode")
        @a_2
        var errorCode = 0

        @c_2("message")
        @a_2
        var message: String? = null
    }

    class Status : java.io.Serializable {
        @c_2("status")
        @a_2
        var status: String? = null

        @c_2("status_code")
        @a_2
        var statusCode = 0

        @c_2("message")
        @a_2
        var message: String? = null
    }
}
