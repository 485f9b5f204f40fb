/*
 * Open Cart implementation; each instance creates a CartPlaceholder when initialized.
 */
package com.elnenor.fitsosports.basePaymentHelper

open class DefaultCart : Cart {
    init {
        CartPlaceholder()
    }
}
