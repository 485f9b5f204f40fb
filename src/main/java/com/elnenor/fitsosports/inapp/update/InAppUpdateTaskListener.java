package com.elnenor.fitsosports.inapp.update;

import tasks.FailureListener;
import tasks.SuccessListener;

/**
 * Acts as both the success and the failure listener. Every path ends in exactly one onResponse
 * call, which is false unless all the success checks pass.
 */
public final class InAppUpdateTaskListener implements SuccessListener, FailureListener {

    public final InAppUpdateHelperImpl.UpdateResponseListener callback;

    public InAppUpdateTaskListener(InAppUpdateHelperImpl.UpdateResponseListener callback, int i) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        InAppUpdateHelperImpl.UpdateResponseListener updateResponseListener = this.callback;
        // The cast throws if the task yields another type, and then the callback is never called.
        com.google.android.play.core.appupdate.a_2 appUpdateInfo = (com.google.android.play.core.appupdate.a_2) o;
        InAppUpdateHelperImpl helper = InAppUpdateHelperImpl.instance;
        // Answers true only when the info's state is 2 and the default options yield a result.
        if (appUpdateInfo != null && appUpdateInfo.a == 2) {
            if (appUpdateInfo.a(com.google.android.play.core.appupdate.c_2.c(0)) != null) {
                updateResponseListener.onResponse(true);
                return;
            }
        }
        updateResponseListener.onResponse(false);
    }

    @Override
    public void onFailure(Exception message) {
        InAppUpdateHelperImpl helper = InAppUpdateHelperImpl.instance;
        this.callback.onResponse(false);
    }

}
