/*
 * Reads a zzv's int and string out of a parcel while the position stays below j from
 * SafeParcelReader.A, then builds it.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth.zzv;

public final class ZvCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int j = SafeParcelReader.A(parcel);
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < j) {
            int k = parcel.readInt();
            // The field id is the header's low 16 bits: 1 is the int, 2 is the string, and others
            // go to z. Absent fields keep 0 and null.
            char c = (char) k;
            if (c != 1) {
                if (c != 2) {
                    SafeParcelReader.z(parcel, k);
                } else {
                    str = SafeParcelReader.j(parcel, k);
                }
            } else {
                i = SafeParcelReader.v(parcel, k);
            }
        }
        SafeParcelReader.o(parcel, j);
        return new zzv(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzv[i];
    }
}
