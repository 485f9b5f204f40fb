/*
 * Auth client on a shared base class. It keeps an extras Bundle made at construction, decides in u
 * whether an account name and at least one scope are present, and turns a service IBinder into an
 * AuthService in x. x asks the binder for a local object under the same descriptor string that D
 * returns, and wraps the binder in an AuthServiceProxy when none matches; E and p return fixed
 * values.
 */
package auth;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import authapi.AuthApiOptions;
import authapi.AuthApis;
import settings.OptionalApiSettings;

import java.util.HashSet;
import java.util.Set;

public final class AuthServiceClient extends com.google.android.gms.common.internal.d_2 {
    public final Bundle extras;

    public AuthServiceClient(Context context, Looper looper, com.google.android.gms.common.internal.c_2 clientSettings,
            AuthApiOptions authApiOptions, com.google.android.gms.common.api.c_2.b_2 connectedListener,
            com.google.android.gms.common.api.c_2.c_3 failedListener) {
        super(context, looper, 16, clientSettings, connectedListener, failedListener);
        // With null options, extras begins as an empty Bundle, and A returns that same instance.
        if (authApiOptions == null) {
            this.extras = new Bundle();
            return;
        }
        throw new NoSuchMethodError();
    }

    @Override
    public final Bundle A() {
        return this.extras;
    }

    /**
     * Returns false at once when the account or its name is null or empty. Otherwise it returns
     * true only if c.b united with the scopes stored for AuthApis.API is non-empty, so an empty
     * c.b plus stored scopes {s} still yields true.
     */
    @Override
    public final boolean u() {
        Set scopes;
        com.google.android.gms.common.internal.c_2 c = R;
        Account account = c.a;
        String accountName = account != null ? account.name : null;
        if (TextUtils.isEmpty(accountName)) {
            return false;
        }
        com.google.android.gms.common.api.a_2 key = AuthApis.API;
        OptionalApiSettings authOptions = c.d.get(key);
        if (authOptions == null || authOptions.scopes.isEmpty()) {
            scopes = c.b;
        } else {
            // Copying into a fresh HashSet keeps addAll from changing c.b.
            HashSet scopes2 = new HashSet<>(c.b);
            scopes2.addAll(authOptions.scopes);
            scopes = scopes2;
        }
        return !scopes.isEmpty();
    }

    @Override
    public final IInterface x(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
        if (queryLocalInterface instanceof AuthService) {
            return (AuthService) queryLocalInterface;
        }
        return new AuthServiceProxy(binder);
    }

    @Override
    public final String D() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    public final String E() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public final int p() {
        return 12451000;
    }
}
