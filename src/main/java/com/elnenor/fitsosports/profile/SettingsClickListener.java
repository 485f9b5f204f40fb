/*
 * Click listener for the settings screen, whose action, fixed by the id given at construction,
 * either leaves the screen or opens profile editing. The back action goes through the activity's
 * back-pressed dispatcher. The edit path first dispatches an edit_profile_tapped event with the
 * stored user id and the screen name, then starts the edit profile activity with an explicit
 * intent.
 */
package com.elnenor.fitsosports.profile;

import android.content.Intent;
import android.view.View;

import analytics.AnalyticsTracker;
import analytics.CustomEvent;
import com.elnenor.commons.helpers.NetworkUtils;
import com.elnenor.commons.helpers.PreferenceStore;
import com.elnenor.fitsosports.editProfile.EditProfile;

public final class SettingsClickListener implements View.OnClickListener {
    public final int actionId;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int actionId) {
        this.actionId = actionId;
        this.activity = settingsActivity;
    }

    // 0: back, otherwise: open profile editing
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                CustomEvent customEvent = new CustomEvent("edit_profile_tapped", NetworkUtils.Companion.appVersionParams());
                // When no user id is stored, it falls back to 0.
                customEvent.setVar2(String.valueOf(PreferenceStore.getInt("userId", 0)));
                customEvent.setVar3("SettingsActivity");
                analyticsTracker.dispatch(customEvent, true, true);
                activity.startActivity(new Intent(activity, EditProfile.class));
                return;
            }
        }
    }
}
