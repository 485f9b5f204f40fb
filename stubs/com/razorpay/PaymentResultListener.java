// Stands in for Razorpay Checkout's PaymentResultListener (billing service).
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
