/*
 * Reads a zzab out of a parcel field by field into locals, looping while the position is below j
 * from SafeParcelReader.A, then builds the zzab once.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth.zzab;

public final class ZabCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int j = SafeParcelReader.A(parcel);
        int i2 = 0;
        String str = null;
        int i = 0;
        while (parcel.dataPosition() < j) {
            int k = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id: 1 and 3 are ints, 2 is
            // the string, and other ids go to z. A repeated id keeps its last value, and an absent
            // id stays 0 or null.
            char c = (char) k;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        SafeParcelReader.z(parcel, k);
                    } else {
                        i = SafeParcelReader.v(parcel, k);
                    }
                } else {
                    str = SafeParcelReader.j(parcel, k);
                }
            } else {
                i2 = SafeParcelReader.v(parcel, k);
            }
        }
        SafeParcelReader.o(parcel, j);
        return new zzab(i2, str, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzab[i];
    }
}
