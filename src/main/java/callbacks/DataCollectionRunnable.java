/*
 * Runnable whose type, fixed at 1 or 2 by the constructor used, picks the branch of run. Type 1
 * calls D on the k3_2's field a; type 2 writes enabled into O of an i4_2, may log twice, then
 * calls F.
 */
package callbacks;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.android.gms.measurement.internal.i4_2;
import com.google.android.gms.measurement.internal.k3_2;
import com.google.android.gms.measurement.internal.k5_2;

public final class DataCollectionRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final boolean enabled;

    public DataCollectionRunnable(k3_2 target, boolean enabled) {
        this.type = 1;
        this.target = target;
        this.enabled = enabled;
    }

    public DataCollectionRunnable(k5_2 target, boolean enabled) {
        this.type = 2;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((CastRemoteDisplayLocalService) target).a(enabled);
                throw null;
            case 1:
                ((k3_2) target).a.D();
                break;
            case 2:
                // Both previous values are read before O is written, so the checks below compare
                // old state with new.
                k5_2 self = (k5_2) target;
                boolean previousEnabled = ((i4_2) self.a).f();
                boolean previousDefault = ((i4_2) self.a).d();
                ((i4_2) self.a).O = enabled;
                if (previousDefault == enabled) {
                    ((i4_2) self.a).b().B.b("Default data collection state already set to", enabled);
                }
                // Logs when f is unchanged by the write or now differs from d; for example, f
                // returning true both before and after fires it.
                if (((i4_2) self.a).f() == previousEnabled
                        || ((i4_2) self.a).f() != ((i4_2) self.a).d()) {
                    ((i4_2) self.a).b().y.c("Default data collection is different than actual status", enabled, previousEnabled);
                }
                self.F();
                break;
        }
    }
}
