/*
 * A pending result whose result type is the Status itself, built from either a looper or an API
 * client.
 */
package app.task;

import android.os.Looper;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import result.ApiResult;

public class StatusPendingResult extends BasePendingResult {
    @Deprecated
    public StatusPendingResult(@RecentlyNonNull Looper looper) {
        super(looper);
    }

    public StatusPendingResult(@RecentlyNonNull com.google.android.gms.common.api.c_2 apiClient) {
        super(apiClient);
    }

    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    @RecentlyNonNull
    public final ApiResult e(@RecentlyNonNull Status status) {
        return status;
    }
}
