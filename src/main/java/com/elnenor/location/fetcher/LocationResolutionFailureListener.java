/*
 * Handles a failed Play services location task. A resolvable failure shows the system resolution
 * prompt under request code 1, provided the activity is still alive. It then reports onError("")
 * to each observer still registered on the shared LocationFetcher listener. A failure to send that
 * prompt, or any non-resolvable failure, instead calls notifyLocationUnavailable.
 */
package com.elnenor.location.fetcher;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;

import java.lang.ref.WeakReference;

import com.google.android.gms.tasks.OnFailureListener;

public final class LocationResolutionFailureListener implements OnFailureListener {
    public final Activity activity;
    public final boolean highAccuracy;

    public LocationResolutionFailureListener(boolean highAccuracy, Activity activity) {
        this.highAccuracy = highAccuracy;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exc) {
        if (exc instanceof ResolvableApiException) {
            try {
                // A finishing or destroyed activity cannot host the prompt, so it is skipped.
                // Observers are still told about the error.
                if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    ((ResolvableApiException) exc).startResolutionForResult(this.activity, 1);
                }
                BaseLocationListener listener = LocationFetcher.INSTANCE.getLocationListener();
                if (listener != null) {
                    // Observers are held weakly, so references whose observer has been collected
                    // give null and are passed over.
                    for (WeakReference<LocationObserver> reference : listener.getCallbacks()) {
                        LocationObserver fetchListener = reference.get();
                        if (fetchListener != null) {
                            fetchListener.onError("");
                        }
                    }
                }
            } catch (IntentSender.SendIntentException e) {
                BaseLocationListener listener = LocationFetcher.INSTANCE.getLocationListener();
                if (listener != null) {
                    listener.notifyLocationUnavailable();
                }
            }
        } else {
            BaseLocationListener listener = LocationFetcher.INSTANCE.getLocationListener();
            if (listener != null) {
                listener.notifyLocationUnavailable();
            }
        }
    }
}
