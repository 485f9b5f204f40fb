/*
 * Click handler used through preset instances, where the kind field chosen at construction decides
 * what a click does.
 */
package com.elnenor.fitsosports.inapp.update;

import android.content.Intent;
import android.view.View;

import com.elnenor.fitsosports.profile.AboutActivity;
import com.elnenor.fitsosports.profile.SettingsActivity;
import com.elnenor.uikit.overlay.NitroOverlay;

/**
 * One shared instance per kind. Kind 0 completes the downloaded update; kind 1 (the settings privacy
 * row) opens About; kind 2 does nothing.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public static final UpdateClickListener UPDATE = new UpdateClickListener(0);
    public static final UpdateClickListener SETTINGS = new UpdateClickListener(1);
    public static final UpdateClickListener OVERLAY = new UpdateClickListener(2);
    public final int kind;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.kind == 0) {
            // Kind 0 goes through the shared helper singleton: it asks the manager to finish
            // installing the downloaded update, then unregisters the helper as its listener so the
            // helper gets no further install-state callbacks.
            InAppUpdateHelperImpl helper = InAppUpdateHelperImpl.INSTANCE;
            com.google.android.play.core.appupdate.AppUpdateManager manager = helper.getAppUpdateManager();
            if (manager != null) {
                manager.completeUpdate();
            }
            // The manager is fetched again and null-checked on its own, so unregistering does not
            // depend on the first reference.
            com.google.android.play.core.appupdate.AppUpdateManager currentManager = helper.getAppUpdateManager();
            if (currentManager != null) {
                currentManager.unregisterListener(helper);
            }
        } else if (this.kind == 1) {
            // Uses the clicked view's context to start About, so the view must belong to a context
            // that can start activities.
            view.getContext().startActivity(new Intent(view.getContext(), AboutActivity.class));
        }
    }

    /**
     * Any kind other than 0 or 1 makes onClick a no-op.
     */
    public UpdateClickListener(int i) {
        this.kind = i;
    }
}
