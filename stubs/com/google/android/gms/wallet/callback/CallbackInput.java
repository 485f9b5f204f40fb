// Stands in for Google Pay's CallbackInput (play-services-wallet, a billing service): the request a payment-data callback receives.
package com.google.android.gms.wallet.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CallbackInput implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<CallbackInput> CREATOR = new wallet.callback.CallbackInputCreator();

    private final int callbackType;
    private final byte[] data;

    public CallbackInput(int callbackType, byte[] data) {
        this.callbackType = callbackType;
        this.data = data;
    }

    public int getCallbackType() {
        return callbackType;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, callbackType);
        SafeParcelWriter.writeByteArray(dest, 2, data, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
