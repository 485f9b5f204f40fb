/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.elnenor.fitsosports.refund

class RefundHelper {
}
