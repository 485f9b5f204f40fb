/*
 * Handles taps on the home screen's location views, with one listener class shared by several
 * views and the mode, fixed at construction, choosing the action. Mode 0 logs an analytics event
 * and opens location search. Mode 1 dismisses the fragment's tooltip, if any, and opens search.
 * Any other mode dismisses the tooltip and pushes the location prompt later by rewriting two
 * stored preferences.
 */
package com.elnenor.fitsosports.home.view;

import android.view.View;

import analytics.AnalyticsTracker;
import analytics.CustomEvent;
import com.elnenor.commons.helpers.NetworkUtils;
import com.elnenor.commons.helpers.PreferenceStore;
import com.elnenor.location.fetcher.LocationFetcher;
import com.elnenor.uikit.nitro.nitroTooltip.NitroTooltip;

public final class HomeFragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment fragment;

    public HomeFragmentClickListener(HomeFragment homeFragment, int i) {
        this.mode = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0: {
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                CustomEvent event = new CustomEvent("location_tab_tapped", NetworkUtils.Companion.appVersionParams());
                // A missing userId preference is recorded as "0".
                event.addProperty("user_id", String.valueOf(PreferenceStore.getInt("userId", 0)));
                event.addProperty("source", "home");
                tracker.dispatch(event, true, true);
                this.fragment.openLocationSearch();
                return;
            }
            case 1: {
                NitroTooltip tooltip = this.fragment.tooltipHelper;
                if (tooltip != null) {
                    tooltip.dismiss();
                }
                this.fragment.openLocationSearch();
                return;
            }
            default: {
                NitroTooltip tooltip = this.fragment.tooltipHelper;
                if (tooltip != null) {
                    tooltip.dismiss();
                }
                LocationFetcher locationFetcher = LocationFetcher.INSTANCE;
                // Postpone the location prompt: double the session threshold, capped at 32
                int threshold = Math.min(PreferenceStore.getInt("location_prompt_session_threshold", 2) * 2,
                        32);
                // Example: a stored threshold of 2, or none, gives 4; later taps give 8, 16 and
                // then 32, which then stays. Both keys get the same value, so the countdown and
                // the threshold move together.
                PreferenceStore.putInt("session_count_to_location_prompt", threshold);
                PreferenceStore.putInt("location_prompt_session_threshold", threshold);
                return;
            }
        }
    }
}
