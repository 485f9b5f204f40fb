/*
 * A single shared CancellationException instance, so each throw reuses the same message and the
 * same stack trace.
 */
package com.elnenor.fitsosports.cartPage.data.model

import java.util.concurrent.CancellationException

object FINewUserInteractionException: CancellationException(
    "Cancelling this call since user has done a new interaction which requires a new call"
)
