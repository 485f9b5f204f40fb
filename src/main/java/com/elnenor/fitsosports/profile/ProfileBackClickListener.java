/*
 * Click listener for the profile screen: for action id 0 it calls the activity's onBackPressed
 * directly rather than its dispatcher, and for other ids the tap does nothing.
 */
package com.elnenor.fitsosports.profile;

import android.view.View;

public final class ProfileBackClickListener implements View.OnClickListener {
    /**
     * Fixed per view at construction.
     */
    public final int actionId;
    public final ProfileActivity activity;

    public ProfileBackClickListener(ProfileActivity profileActivity, int actionId) {
        this.actionId = actionId;
        this.activity = profileActivity;
    }

    // 0: back, otherwise: nothing
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                this.activity.onBackPressed();
                return;
            }
            default: {
                return;
            }
        }
    }
}
