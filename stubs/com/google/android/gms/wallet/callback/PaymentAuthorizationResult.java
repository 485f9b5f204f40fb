// Stands in for Google Pay's PaymentAuthorizationResult (play-services-wallet, a billing service): JSON text and extras.
package com.google.android.gms.wallet.callback;

import android.os.Bundle;

public final class PaymentAuthorizationResult {
    private final String json;
    private final Bundle extras;

    public PaymentAuthorizationResult(String json, Bundle extras) {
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
