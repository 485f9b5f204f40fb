/*
 * Reads a zzah's int, string and PendingIntent out of a parcel until the position reaches j from
 * SafeParcelReader.A, then builds it.
 */
package auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth.zzah;

public final class ZahCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int j = SafeParcelReader.A(parcel);
        String str = null;
        PendingIntent pendingIntent = null;
        int i = 0;
        while (parcel.dataPosition() < j) {
            int k = parcel.readInt();
            // The field id is the header's low 16 bits: 1 is the int, 2 the string, 3 a
            // PendingIntent built through PendingIntent.CREATOR, and others go to z. A repeated id
            // keeps its last value, and absent fields stay 0 or null.
            char c = (char) k;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        SafeParcelReader.z(parcel, k);
                    } else {
                        pendingIntent = SafeParcelReader.i(parcel, k, PendingIntent.CREATOR);
                    }
                } else {
                    str = SafeParcelReader.j(parcel, k);
                }
            } else {
                i = SafeParcelReader.v(parcel, k);
            }
        }
        SafeParcelReader.o(parcel, j);
        return new zzah(i, str, pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzah[i];
    }
}
