// Stands in for Razorpay Checkout (com.razorpay.Checkout), a billing service: every payment ends unpaid (onPaymentError); only test code may set a payment id that makes the next one succeed. Opening it without options or a key throws (the cart reports that to its crash logger and stays open).
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;
    public static final int NETWORK_ERROR = 2;

    /** For tests only: the id of a payment that the next opened checkout reports as paid. */
    static volatile String paidPaymentIdForTest;

    private String keyId;

    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        if (options == null || ((keyId == null || keyId.isEmpty()) && options.optString("key").isEmpty())) {
            throw new IllegalArgumentException("Checkout options or key id missing");
        }
        if (!(activity instanceof PaymentResultListener)) {
            return;
        }
        PaymentResultListener listener = (PaymentResultListener) activity;
        String paymentId = paidPaymentIdForTest;
        paidPaymentIdForTest = null;
        Runnable result;
        if (paymentId != null) {
            result = () -> listener.onPaymentSuccess(paymentId);
        } else {
            result = () -> listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled");
        }
        new Handler(Looper.getMainLooper()).post(result);
    }
}
