/*
 * Wraps an underlying error as the cause, with an empty message by default.
 */
package com.elnenor.uikit.zalvorix

class ZalvoRixFailureException(error: Throwable, message: String? = "") : Exception(message, error)
