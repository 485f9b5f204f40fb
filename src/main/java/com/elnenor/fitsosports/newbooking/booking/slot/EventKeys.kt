/*
 * Holds a shared string constant used as an event key.
 */
package com.elnenor.fitsosports.newbooking.booking.slot

object EventKeys {
    const val RESET_FOOTER = "reset_footer"
}
