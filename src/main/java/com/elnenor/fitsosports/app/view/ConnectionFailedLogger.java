/*
 * Handles a failed connection callback by reading the result's d field, using an empty string when
 * it is null, and passing that string to pk.d_2.a().b.
 */
package com.elnenor.fitsosports.app.view;

import com.google.android.gms.common.ConnectionResult;

import dk.Intrinsics;

public final class ConnectionFailedLogger implements com.google.android.gms.common.api.c_2.c_3 {

    /**
     * A single shared instance is enough because the class keeps no per-call state.
     */
    public static final ConnectionFailedLogger INSTANCE = new ConnectionFailedLogger();

    @Override
    public final void A(ConnectionResult connectionResult) {

        PhoneVerificationFragment.Companion unused = PhoneVerificationFragment.Companion;

        Intrinsics.m(connectionResult, "connectionResult");
        String str = connectionResult.d;
        if (str == null) {
            str = "";
        }
        pk.d_2.a().b(str);
    }
}
