/*
 * Callbacks for a connection that succeeds with a bundle, fails with a ConnectionResult, or is
 * suspended.
 */
package app.task;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionCallbacks {

    void onConnected(Bundle bundle);

    void onConnectionFailed(ConnectionResult connectionResult);

    void onConnectionSuspended(int cause, boolean flag);
}
