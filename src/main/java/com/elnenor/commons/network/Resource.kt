/*
 * Wraps a result as a status plus optional data and message. The private constructor means
 * instances come only from the companion factories.
 */
package com.elnenor.commons.network

class Resource<T> private constructor(val status: Status,val data: T?,val message: String?) {
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(
                Status.SUCCESS,
                data,
                null
            )
        }

        /**
         * An error may carry partial data as well as a message, and both default to null.
         */
        fun <T> error(msg: String?= null, data: T?= null): Resource<T> {
            return Resource(
                Status.ERROR,
                data,
                msg
            )
        }
    }
}
