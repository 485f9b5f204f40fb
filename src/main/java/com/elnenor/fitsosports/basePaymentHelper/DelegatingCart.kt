/*
 * Open Cart wrapping another Cart, exposed as the read-only delegateCart property.
 */
package com.elnenor.fitsosports.basePaymentHelper

open class DelegatingCart(val delegateCart: Cart) : Cart
