/*
 * Shared stateless listener for the manage-payments control: a tap only logs a manage_payments
 * analytics event with an empty value and opens nothing.
 */
package com.elnenor.fitsosports.profile;

import android.view.View;

import analytics.AnalyticsTracker;

public final class PaymentsClickListener implements View.OnClickListener {
    public static final PaymentsClickListener instance = new PaymentsClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnalyticsTracker.instance.logEvent("manage_payments", "");
    }
}
