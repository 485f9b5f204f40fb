// Stands in for Google Pay's CallbackOutput (play-services-wallet, a billing service): a payment-data callback's answer.
package com.google.android.gms.wallet.callback;

public final class CallbackOutput {
    public final int requestType;
    public final int resultStatus;
    public final byte[] data;
    public final String errorMessage;

    public CallbackOutput(int requestType, int resultStatus, byte[] data, String errorMessage) {
        this.requestType = requestType;
        this.resultStatus = resultStatus;
        this.data = data;
        this.errorMessage = errorMessage;
    }
}
