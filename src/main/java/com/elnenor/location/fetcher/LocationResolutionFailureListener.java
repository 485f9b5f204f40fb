package com.elnenor.location.fetcher;

import android.app.Activity;
import android.content.IntentSender;

import com.elnenor.commons.helpers.ActivityUtils;
import com.google.android.gms.common.api.ResolvableApiException;

import java.lang.ref.WeakReference;

import vi.d_2;

public final class LocationResolutionFailureListener implements d_2 {
    public final Activity activity;
    public final boolean highAccuracy;

    public LocationResolutionFailureListener(boolean highAccuracy, Activity activity) {
        this.highAccuracy = highAccuracy;
        this.activity = activity;
    }

    @Override // vi.d_2
    public final void b(Exception exc) {
        BaseLocationClient client = BaseLocationClient.INSTANCE;
        // Retry wins over every other path. It needs the client's mode to equal retryMode and to
        // be nonzero, and shouldRetry to allow this accuracy.
        if (BaseLocationClient.retryMode == client.getMode() && client.shouldRetry(this.highAccuracy) && client.getMode() != 0) {
            client.retry();
        } else if (exc instanceof ResolvableApiException) {
            try {
                // A finishing or destroyed activity gets no resolution prompt. The fetch listeners
                // are still told of failure, with an empty message.
                if (!ActivityUtils.isFinishingOrDestroyed(this.activity)) {
                    ((ResolvableApiException) exc).startResolutionForResult(this.activity, 1);
                }
                BaseLocationListener listener = BaseLocationClient.listener;
                if (listener != null) {
                    // References whose target has been collected are skipped.
                    for (WeakReference<LocationFetchListener> reference : listener.getListeners()) {
                        LocationFetchListener fetchListener = reference.get();
                        if (fetchListener != null) {
                            fetchListener.onLocationFetchFailed("");
                        }
                    }
                }
            } catch (IntentSender.SendIntentException e) {
                BaseLocationListener listener = BaseLocationClient.listener;
                if (listener != null) {
                    listener.onLocationFailure();
                }
            }
        } else {
            BaseLocationListener listener = BaseLocationClient.listener;
            if (listener != null) {
                listener.onLocationFailure();
            }
        }
    }
}
