/*
 * Steps a cart button can lead to; PaymentHelper.setButtonNextAction takes one, or null.
 */
package com.elnenor.fitsosports.basePaymentHelper

enum class NextActionType {
    NONE,
    OPEN_NEW_USER_FLOW,
    ADD_PHONE,
    ADD_PAYMENT,
    CHANGE_PAYMENT,
    SHOW_CANCEL_AND_PLACE_ORDER,
    PLACE_ORDER,
    PLACE_ORDER_PAY_LATER,
    CLOSE_CART
}
