/*
 * Wraps a remote IBinder as an AuthService, and asBinder hands the same binder back.
 */
package auth;

import android.os.IBinder;

public final class AuthServiceProxy implements AuthService {
    public final IBinder binder;

    public AuthServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
