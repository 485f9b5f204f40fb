/*
 * Read-only view of an order-creation response; every property may be null.
 */
package com.elnenor.fitsosports.basePaymentHelper

interface MakeOrderResponse {
    val message: String?
    val razorPayData: String?
    val paymentService : Int?
    val paymentHash : String?
    val orderID : String?
}
