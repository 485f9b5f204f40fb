/*
 * Rebuilds a PaymentAuthorizationResult from a SafeParcel stream. It reads fields up to the end
 * taken from the object header: id 1 is the string, id 2 the Bundle, and unknown ids are skipped.
 * It then checks that reading ended exactly at that position.
 */
package wallet.callback;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.callback.PaymentAuthorizationResult;

public final class PaymentAuthorizationResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String text = null;
        Bundle bundle = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast takes the low 16 bits of the header as the field id; an absent field stays
            // null, and a duplicate id overwrites the earlier one.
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
        return new PaymentAuthorizationResult(text, bundle);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new PaymentAuthorizationResult[size];
    }
}
