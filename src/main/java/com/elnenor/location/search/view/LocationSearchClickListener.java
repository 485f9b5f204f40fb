/*
 * Click handler for LocationSearchActivity, with its behaviour fixed at construction. The location
 * branch marks the activity as loaded before starting the fetch.
 */
package com.elnenor.location.search.view;

import android.view.View;

import analytics.AnalyticsTracker;
import analytics.CustomEvent;

import com.elnenor.commons.helpers.NetworkUtils;
import com.elnenor.commons.helpers.PreferenceStore;

/**
 * Action 0 goes back. Any other value logs the event and fetches the current location.
 */
public final class LocationSearchClickListener implements View.OnClickListener {
    public final int action;
    public final LocationSearchActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Going through the OnBackPressedDispatcher lets any registered back callbacks run
                // before the default back action.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default: {
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                CustomEvent event = new CustomEvent("current_location_selected", NetworkUtils.Companion.appVersionParams());
                // Unlike LocationPermissionClickListener, which sends the id as a string, here the
                // id goes out as a number.
                Number userId = PreferenceStore.getInt("userId", 0);
                // A user id of 0 is sent as null
                event.addProperty("user_id", userId.intValue() != 0 ? userId : null);
                tracker.dispatch(event, true, true);
                // The flag is set before fetchLocationFromProvider, so it is already true once the
                // fetch starts.
                this.activity.isLocationLoaded = true;
                this.activity.fetchLocationFromProvider();
                return;
            }
        }
    }

    public LocationSearchClickListener(LocationSearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
