/*
 * Observer that forwards each PageEvent to the shared analytics sink as a "page_success" screen
 * event, with one preset instance for the kids screen and one for the sports screen. Both branches
 * follow the same steps: read SharedResources.cachedModel, take its analytics, and track the
 * event. If the model or its analytics is null, the event is dropped without error.
 */
package com.elnenor.fitsosports.kidsSports;

import androidx.lifecycle.Observer;

import com.elnenor.fitsosports.newbooking.booking.SportsFragment;

import app.action.ActionHandler;
import app.action.AnalyticsSink;
import tracking.PageEvent;
import shared.SharedResources;

public final class PageSuccessTracker implements Observer {
    public static final PageSuccessTracker PAGE_SUCCESS_FOR_KIDS = new PageSuccessTracker(0);
    public static final PageSuccessTracker PAGE_SUCCESS_FOR_SPORTS = new PageSuccessTracker(1);
    /**
     * 0 takes the kids branch; any other value takes the sports branch.
     */
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        if (this.kind == 0) {
            PageEvent pageEvent = (PageEvent) obj;
            KidsSportsFragment.Companion companion = KidsSportsFragment.Companion;
            // Read on every event rather than captured, so events arriving before the model is set
            // are lost and later ones use the current model.
            ActionHandler handler = SharedResources.cachedModel;
            AnalyticsSink it;
            if (handler != null) {
                it = handler.getAnalytics();
            } else {
                it = null;
            }
            if (it != null) {
                // The event name is fixed; the third argument is always null here.
                it.trackScreen(pageEvent, "page_success", null);
            }
        } else {
            PageEvent pageEvent2 = (PageEvent) obj;
            SportsFragment.Companion companion2 = SportsFragment.Companion;
            ActionHandler handler2 = SharedResources.cachedModel;
            AnalyticsSink it2;
            if (handler2 != null) {
                it2 = handler2.getAnalytics();
            } else {
                it2 = null;
            }
            if (it2 != null) {
                it2.trackScreen(pageEvent2, "page_success", null);
            }
        }
    }

    public PageSuccessTracker(int i) {
        this.kind = i;
    }
}
