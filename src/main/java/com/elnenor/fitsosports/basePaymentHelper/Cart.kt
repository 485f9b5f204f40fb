/*
 * Marker interface with no members; DefaultCart and DelegatingCart implement it.
 */
package com.elnenor.fitsosports.basePaymentHelper

interface Cart
