/*
 * Completes an RPC callback's task from a Status: success sets a null result, and anything else
 * fails the task with an ApiException.
 */
package app.task;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class TaskResults {

    public static void completeFromStatus(@RecentlyNonNull Status status, @RecentlyNonNull rpc.RpcCallback<Void> rpcCallback) {
        // e0() is the only test; any status for which it is false becomes an exception that wraps
        // that status.
        if (status.e0()) {
            rpcCallback.task.setResult(null);
        } else {
            ApiException apiException = new ApiException(status);
            rpcCallback.task.setException(apiException);
        }
    }
}
