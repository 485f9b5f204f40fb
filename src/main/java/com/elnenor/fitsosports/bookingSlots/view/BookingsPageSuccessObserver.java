/*
 * Observes LiveData values through four shared instances, each with a fixed type. Type 0 reports a
 * PageEvent as a page_success screen and then flushes the analytics sink with it, while type 2
 * reports without flushing. The type 1 and type 3 instances only cast the value to Void or
 * NitroOverlayData and change nothing. The sink is taken from SharedResources.cachedModel at each
 * use, and any step that finds no model or sink is skipped without error.
 */
package com.elnenor.fitsosports.bookingSlots.view;

import androidx.lifecycle.Observer;

import app.action.ActionHandler;
import app.action.AnalyticsSink;
import com.elnenor.fitsosports.kidsSports.KidsSportsActivity;
import com.elnenor.fitsosports.membership.safetyinfo.fragment.EmergencyContactFragment;
import com.elnenor.uikit.overlay.NitroOverlayData;
import tracking.PageEvent;
import shared.SharedResources;

public final class BookingsPageSuccessObserver implements Observer {
    /**
     * The names match the branches: type 0 tracks and flushes, types 1 and 3 only cast, and type 2
     * tracks without flushing.
     */
    public static final BookingsPageSuccessObserver emergencyOverlayObserver = new BookingsPageSuccessObserver(3);
    public static final BookingsPageSuccessObserver kidsPageSuccessObserver = new BookingsPageSuccessObserver(2);
    public static final BookingsPageSuccessObserver pageSuccessObserver = new BookingsPageSuccessObserver(0);
    public static final BookingsPageSuccessObserver voidObserver = new BookingsPageSuccessObserver(1);

    public BookingsPageSuccessObserver(int type) {
        this.type = type;
    }

    // Picks which observer this instance acts as.
    public final int type;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // This starts null, so the flush is skipped when no model is cached.
        AnalyticsSink analyticsSink = null;
        switch (this.type) {
            case 0:
                PageEvent pageEvent = (PageEvent) obj;
                BookingsGenericFragment.Companion companion = BookingsGenericFragment.Companion;
                ActionHandler analyticsProvider = SharedResources.cachedModel;
                AnalyticsSink analytics = analyticsProvider != null ? analyticsProvider.getAnalytics() : null;
                if (analytics != null) {
                    analytics.trackScreen(pageEvent, "page_success", null);
                }
                // The sink is fetched again instead of reusing the one above, so tracking and
                // flushing each depend on the model cached at that moment, and skipped tracking
                // does not by itself skip the flush.
                ActionHandler analyticsProvider2 = SharedResources.cachedModel;
                if (analyticsProvider2 != null) {
                    analyticsSink = analyticsProvider2.getAnalytics();
                }
                if (analyticsSink != null) {
                    analyticsSink.flush(pageEvent);
                    return;
                }
                return;
            case 1:
                Void value = (Void) obj;
                return;
            case 2:
                PageEvent pageEvent2 = (PageEvent) obj;
                KidsSportsActivity.Companion companion2 = KidsSportsActivity.Companion;
                ActionHandler analyticsProvider3 = SharedResources.cachedModel;
                AnalyticsSink analytics2 = analyticsProvider3 != null ? analyticsProvider3.getAnalytics() : null;
                if (analytics2 != null) {
                    analytics2.trackScreen(pageEvent2, "page_success", null);
                    return;
                }
                return;
            default:
                NitroOverlayData nitroOverlayData = (NitroOverlayData) obj;
                EmergencyContactFragment.Companion companion3 = EmergencyContactFragment.Companion;
                return;
        }
    }
}
