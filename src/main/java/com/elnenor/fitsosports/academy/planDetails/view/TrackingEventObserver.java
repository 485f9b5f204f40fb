/*
 * Sends analytics for the plan-details screens; each shared static instance differs only in
 * caseId. Cases 0, 1, 3 and any other id forward a PageEvent as a page_success screen event
 * through the analytics sink of SharedResources.cachedModel. They do nothing when that model or
 * its sink is null. Case 2 instead builds a custom landing event from app version parameters, the
 * provider's tracking attributes and the stored user id, and dispatches it through
 * AnalyticsTracker.
 */
package com.elnenor.fitsosports.academy.planDetails.view;

import androidx.lifecycle.Observer;

import analytics.AnalyticsTracker;
import analytics.CustomEvent;

import app.action.ActionHandler;
import app.action.AnalyticsSink;

import com.elnenor.commons.helpers.NetworkUtils;
import com.elnenor.commons.helpers.PreferenceStore;
import com.elnenor.uikit.uitracking.TrackingAttributesProvider;

import tracking.PageEvent;

import shared.SharedResources;

public final class TrackingEventObserver implements Observer {
    /**
     * Instances 0, 1, 3 and 4 all take the page_success path; 4 reaches it through the default
     * branch.
     */
    public static final TrackingEventObserver pageSuccessTracker = new TrackingEventObserver(0);
    public static final TrackingEventObserver bookingTracker = new TrackingEventObserver(1);
    public static final TrackingEventObserver membershipTracker = new TrackingEventObserver(2);
    public static final TrackingEventObserver addMembersTracker = new TrackingEventObserver(3);
    public static final TrackingEventObserver refundTracker = new TrackingEventObserver(4);
    public final int caseId;

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0: {
                PageEvent it = (PageEvent) obj;
                // The model is read on each emission, so events emitted while it is null are
                // dropped.
                ActionHandler actionHandler = SharedResources.cachedModel;
                AnalyticsSink analytics = actionHandler != null ? actionHandler.getAnalytics() : null;
                if (analytics != null) {
                    analytics.trackScreen(it, "page_success", null);
                    return;
                }
                return;
            }
            case 1: {
                PageEvent it = (PageEvent) obj;
                ActionHandler actionHandler = SharedResources.cachedModel;
                AnalyticsSink analytics = actionHandler != null ? actionHandler.getAnalytics() : null;
                if (analytics != null) {
                    analytics.trackScreen(it, "page_success", null);
                    return;
                }
                return;
            }
            case 2: {
                TrackingAttributesProvider provider = (TrackingAttributesProvider) obj;
                AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                CustomEvent customEvent = new CustomEvent("add_membership_details_landing", NetworkUtils.INSTANCE.appVersionParams());
                // The provider's attributes are added after the app version parameters passed to
                // the constructor.
                customEvent.addProperties(provider.getTrackingAttributes());
                Integer userId = PreferenceStore.getInt("userId", 0);
                // A stored id of 0, which is also the default when none is saved, is sent as a
                // null member_id; an id of 42 is sent as 42.
                customEvent.addProperty("member_id", userId.intValue() != 0 ? userId : null);
                analyticsTracker.dispatch(customEvent, true, true);
                return;
            }
            case 3: {
                PageEvent it = (PageEvent) obj;
                ActionHandler actionHandler = SharedResources.cachedModel;
                AnalyticsSink analytics = actionHandler != null ? actionHandler.getAnalytics() : null;
                if (analytics != null) {
                    analytics.trackScreen(it, "page_success", null);
                    return;
                }
                return;
            }
            default: {
                PageEvent it = (PageEvent) obj;
                ActionHandler actionHandler = SharedResources.cachedModel;
                AnalyticsSink analytics = actionHandler != null ? actionHandler.getAnalytics() : null;
                if (analytics != null) {
                    analytics.trackScreen(it, "page_success", null);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Any id other than 2 selects the page_success behaviour.
     */
    public TrackingEventObserver(int caseId) {
        this.caseId = caseId;
    }
}
