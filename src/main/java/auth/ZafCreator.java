/*
 * Reads a zzaf's int, string and byte array out of a parcel until the position reaches j from
 * SafeParcelReader.A, then builds it once.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth.zzaf;

public final class ZafCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int j = SafeParcelReader.A(parcel);
        String str = null;
        byte[] bArr = null;
        int i = 0;
        while (parcel.dataPosition() < j) {
            int k = parcel.readInt();
            // The char cast keeps the low 16 header bits as the field id: 1 is the int, 2 the
            // string, 3 the bytes via d, and others go to z. A repeated id keeps its last value,
            // and missing ones stay 0 or null.
            char c = (char) k;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        SafeParcelReader.z(parcel, k);
                    } else {
                        bArr = SafeParcelReader.d(parcel, k);
                    }
                } else {
                    str = SafeParcelReader.j(parcel, k);
                }
            } else {
                i = SafeParcelReader.v(parcel, k);
            }
        }
        SafeParcelReader.o(parcel, j);
        return new zzaf(i, str, bArr);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzaf[i];
    }
}
