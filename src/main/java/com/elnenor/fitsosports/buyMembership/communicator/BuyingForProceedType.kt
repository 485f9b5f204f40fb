/*
 * Enumerates three named ways a buying-for step can proceed.
 */
package com.elnenor.fitsosports.buyMembership.communicator

enum class BuyingForProceedType {
    PROCEED_TO_CART,
    SEND_DATA_AND_DISMISS,
    OPEN_CART_FULL_PAGE
}
