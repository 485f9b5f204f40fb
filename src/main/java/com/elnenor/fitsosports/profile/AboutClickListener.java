/*
 * Handles taps on the about screen, where one listener class serves several views that are told
 * apart by the action id fixed at construction. The back action goes through the activity's
 * back-pressed dispatcher. Each of the two document links first dispatches an analytics event
 * tagged with the stored user id and the screen name. It then opens a fallback web view, using a
 * URL read from preferences and a localized title.
 */
package com.elnenor.fitsosports.profile;

import android.view.View;

import analytics.AnalyticsTracker;
import analytics.CustomEvent;
import com.elnenor.commons.helpers.NetworkUtils;
import com.elnenor.commons.helpers.PreferenceStore;
import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.router.webview.ZFallbackWebviewActivity;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Set per view when the listener is built; any value other than 0 or 1 falls through to the
     * privacy link.
     */
    public final int actionId;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity, int actionId) {
        this.actionId = actionId;
        this.activity = aboutActivity;
    }

    // 0: back, 1: terms and conditions page, otherwise: privacy policy page
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Starts empty, so a null preference read still hands a non-null URL to the web view
        // intent.
        String url = "";
        switch (this.actionId) {
            case 0: {
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                CustomEvent customEvent = new CustomEvent("terms_and_conditions_tapped", NetworkUtils.Companion.appVersionParams());
                // When no user id is stored, the default of 0 makes the event carry "0".
                customEvent.setVar2(String.valueOf(PreferenceStore.getInt("userId", 0)));
                customEvent.setVar3("Profile");
                // The event is dispatched before the web view is started, so it goes out even if
                // the launch afterwards fails.
                analyticsTracker.dispatch(customEvent, true, true);
                ZFallbackWebviewActivity.Companion companion = ZFallbackWebviewActivity.Companion;
                String termsUrl = PreferenceStore.getString("terms_url", "");
                if (termsUrl != null) {
                    url = termsUrl;
                }
                activity.startActivity(companion.createIntent(activity, url, activity.getString(R.string.terms)));
                return;
            }
            default: {
                AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                CustomEvent customEvent = new CustomEvent("terms_and_conditions_tapped", NetworkUtils.Companion.appVersionParams());
                customEvent.setVar2(String.valueOf(PreferenceStore.getInt("userId", 0)));
                customEvent.setVar3("Profile");
                analyticsTracker.dispatch(customEvent, true, true);
                ZFallbackWebviewActivity.Companion companion = ZFallbackWebviewActivity.Companion;
                // This follows the same path as the terms case and differs only in the preference
                // key and the title string.
                String privacyUrl = PreferenceStore.getString("privacy_url", "");
                if (privacyUrl != null) {
                    url = privacyUrl;
                }
                activity.startActivity(companion.createIntent(activity, url, activity.getString(R.string.privacy_policy)));
                return;
            }
        }
    }
}
