/*
 * Turns the Play Core app-update check into a yes/no answer for the held callback. The same object
 * is registered as both success and failure listener on one task, and each outcome calls
 * onResponse once.
 */
package com.elnenor.fitsosports.inapp.update;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class InAppUpdateTaskListener implements OnSuccessListener<AppUpdateInfo>, OnFailureListener {

    public final InAppUpdateHelperImpl.UpdateResponseListener callback;

    public InAppUpdateTaskListener(InAppUpdateHelperImpl.UpdateResponseListener callback, int i) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Answers true only when an update is available and the default (flexible) options allow it.
        if (appUpdateInfo != null && appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))) {
                this.callback.onResponse(true);
                return;
            }
        }
        // Reached for a null info, for any availability other than UPDATE_AVAILABLE, or when the
        // default update type is not allowed.
        this.callback.onResponse(false);
    }

    @Override
    public void onFailure(Exception message) {
        // A failed query is reported the same way as "no update", so the callback cannot tell the
        // two apart.
        this.callback.onResponse(false);
    }

}
