/*
 * Empty class with no members; DefaultCart constructs one during initialization.
 */
package com.elnenor.fitsosports.basePaymentHelper

class CartPlaceholder
