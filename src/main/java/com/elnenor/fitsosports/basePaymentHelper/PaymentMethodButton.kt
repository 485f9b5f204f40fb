/*
 * Subclass of BaseTrackingData that adds no members of its own.
 */
package com.elnenor.fitsosports.basePaymentHelper

import com.elnenor.uikit.organisms.BaseTrackingData

class PaymentMethodButton : BaseTrackingData()
