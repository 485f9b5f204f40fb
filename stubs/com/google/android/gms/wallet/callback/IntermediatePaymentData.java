// Stands in for Google Pay's IntermediatePaymentData (play-services-wallet, a billing service): JSON text and extras.
package com.google.android.gms.wallet.callback;

import android.os.Bundle;

public final class IntermediatePaymentData {
    private final String json;
    private final Bundle extras;

    public IntermediatePaymentData(String json, Bundle extras) {
        this.json = json;
        this.extras = extras;
    }

    public String toJson() {
        return json;
    }

    public Bundle getExtras() {
        return extras;
    }
}
