package com.elnenor.fitsosports.basePaymentHelper

import com.elnenor.uikit.data.action.ActionItemData
import java.util.ArrayList

/**
 * message, status and actionList may be null.
 */
interface PaymentResult {
    val message: String?
    val status: String?
    val actionList: ArrayList<ActionItemData>?
}
