package com.elnenor.fitsosports.inapp.update;

import android.view.View;

import com.elnenor.fitsosports.profile.SettingsActivity;
import com.elnenor.uikit.overlay.NitroOverlay;

/**
 * One shared instance per kind. Kind 0 runs the update-manager calls; kind 1 and every other value
 * only read a static marker from SettingsActivity or NitroOverlay.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public static final UpdateClickListener UPDATE = new UpdateClickListener(0);
    public static final UpdateClickListener SETTINGS = new UpdateClickListener(1);
    public static final UpdateClickListener OVERLAY = new UpdateClickListener(2);
    public final int kind;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            InAppUpdateHelperImpl helper = InAppUpdateHelperImpl.instance;
            com.google.android.play.core.appupdate.b_2 manager = InAppUpdateHelperImpl.appUpdateManager;
            if (manager != null) {
                manager.a();
            }
            // The static manager is read again instead of reusing the earlier local, so the second
            // call is null-checked against the current value.
            com.google.android.play.core.appupdate.b_2 currentManager = InAppUpdateHelperImpl.appUpdateManager;
            if (currentManager != null) {
                currentManager.e(helper);
            }
        } else if (i == 1) {
            // Only touches SettingsActivity's static state.
            int marker = SettingsActivity.initMarker;
        } else {
            // Only touches NitroOverlay's static state.
            int marker = NitroOverlay.initMarker;
        }
    }

    public UpdateClickListener(int i) {
        this.kind = i;
    }
}
