/*
 * Rebuilds IntermediatePaymentData from a SafeParcel stream. Fields are read until the end
 * position taken from the object header: id 1 becomes the string, id 2 the Bundle, and other ids
 * are skipped. The parcel must then stop exactly at that end.
 */
package wallet.callback;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.callback.IntermediatePaymentData;

public final class IntermediatePaymentDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        String text = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The id is the low 16 bits of the header; a missing field leaves null, and a repeated
            // id keeps the last value read.
            char fieldId = (char) header;
            if (fieldId == 1) {
                text = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntermediatePaymentData(text, bundle);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new IntermediatePaymentData[size];
    }
}
