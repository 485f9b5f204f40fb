/*
 * Handles the two choices on LocationPermissionActivity. Action 0 logs "use_gps_location_tapped"
 * and asks the activity to fetch its location from the provider. Any other action logs
 * "manual_location_tapped" and opens LocationSearchActivity for result 5001. Both events carry the
 * app version params and the user id.
 */
package com.elnenor.location.disclaimer.view;

import android.content.Intent;
import android.view.View;

import analytics.AnalyticsTracker;
import analytics.CustomEvent;

import com.elnenor.commons.helpers.NetworkUtils;
import com.elnenor.commons.helpers.PreferenceStore;
import com.elnenor.location.search.view.LocationSearchActivity;

public final class LocationPermissionClickListener implements View.OnClickListener {
    public final int action;
    public final LocationPermissionActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                CustomEvent event = new CustomEvent("use_gps_location_tapped", NetworkUtils.Companion.appVersionParams());
                // The id is read with default 0 and sent as a string, so a missing id arrives as
                // "0" rather than being left out.
                event.addProperty("user_id", String.valueOf(PreferenceStore.getInt("userId", 0)));
                tracker.dispatch(event, true, true);
                this.activity.fetchLocationFromProvider();
                return;
            }
            default: {
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                CustomEvent event = new CustomEvent("manual_location_tapped", NetworkUtils.Companion.appVersionParams());
                event.addProperty("user_id", String.valueOf(PreferenceStore.getInt("userId", 0)));
                tracker.dispatch(event, true, true);
                // 5001 is the same request code DeviceLocationDialogClickListener uses to open the
                // search screen.
                this.activity.startActivityForResult(new Intent(this.activity, LocationSearchActivity.class), 5001);
                return;
            }
        }
    }

    /**
     * The action is stored as given, and only 0 is told apart from the rest.
     */
    public LocationPermissionClickListener(LocationPermissionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
