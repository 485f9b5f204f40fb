/*
 * Binder interface with no methods of its own, implemented by AuthServiceProxy.
 */
package auth;

import android.os.IInterface;

public interface AuthService extends IInterface {
}
