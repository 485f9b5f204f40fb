/*
 * Records a "page_success" screen event each time the observed LiveData emits a PageEvent. It
 * reads the analytics sink through the cached ActionHandler held in SharedResources. Every branch
 * of the switch runs the same steps, so the value of kind does not change what is reported. The
 * event is dropped quietly when either the cached model or its sink is missing.
 */
package com.elnenor.fitsosports.academy.baseClasses;

import androidx.lifecycle.Observer;

import tracking.PageEvent;
import shared.SharedResources;
import app.action.AnalyticsSink;
import app.action.ActionHandler;

public final class PageSuccessTracker implements Observer {
    /**
     * Five shared instances, numbered 0 to 4 by kind. Instance 4 has no case of its own and is
     * handled by the default branch.
     */
    public static final PageSuccessTracker bottomSheetPageSuccess = new PageSuccessTracker(0);
    public static final PageSuccessTracker genericPageSuccess = new PageSuccessTracker(1);
    public static final PageSuccessTracker synoVanPageSuccess = new PageSuccessTracker(2);
    public static final PageSuccessTracker profilePageSuccess = new PageSuccessTracker(3);
    public static final PageSuccessTracker referAndEarnPageSuccess = new PageSuccessTracker(4);

    // Selects which screen this observer reports for
    public final int kind;

    /**
     * Any int is accepted. Values other than 0 to 3 take the default branch.
     */
    public PageSuccessTracker(int kind) {
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException if the source emits anything but a PageEvent.
                // A null value passes the cast and is handed on to trackScreen.
                PageEvent pageEvent = (PageEvent) o;
                // The model is read on every change rather than at construction, so a model set or
                // cleared after registration is picked up.
                ActionHandler cachedModel = SharedResources.cachedModel;
                AnalyticsSink analytics;
                if (cachedModel != null) {
                    analytics = cachedModel.getAnalytics();
                } else {
                    analytics = null;
                }
                // A missing model or a model without a sink both end here with nothing sent.
                if (analytics != null) {
                    // The third argument is always passed as null.
                    analytics.trackScreen(pageEvent, "page_success", null);
                }
                return;
            }
            case 1: {
                PageEvent pageEvent = (PageEvent) o;
                ActionHandler cachedModel = SharedResources.cachedModel;
                AnalyticsSink analytics;
                if (cachedModel != null) {
                    analytics = cachedModel.getAnalytics();
                } else {
                    analytics = null;
                }
                if (analytics != null) {
                    analytics.trackScreen(pageEvent, "page_success", null);
                }
                return;
            }
            case 2: {
                PageEvent pageEvent = (PageEvent) o;
                ActionHandler cachedModel = SharedResources.cachedModel;
                AnalyticsSink analytics;
                if (cachedModel != null) {
                    analytics = cachedModel.getAnalytics();
                } else {
                    analytics = null;
                }
                if (analytics != null) {
                    analytics.trackScreen(pageEvent, "page_success", null);
                }
                return;
            }
            case 3: {
                PageEvent pageEvent = (PageEvent) o;
                ActionHandler cachedModel = SharedResources.cachedModel;
                AnalyticsSink analytics;
                if (cachedModel != null) {
                    analytics = cachedModel.getAnalytics();
                } else {
                    analytics = null;
                }
                if (analytics != null) {
                    analytics.trackScreen(pageEvent, "page_success", null);
                }
                return;
            }
            // Covers referAndEarnPageSuccess (kind 4) and any kind value outside 0 to 3.
            default: {
                PageEvent pageEvent = (PageEvent) o;
                ActionHandler cachedModel = SharedResources.cachedModel;
                AnalyticsSink analytics;
                if (cachedModel != null) {
                    analytics = cachedModel.getAnalytics();
                } else {
                    analytics = null;
                }
                if (analytics != null) {
                    analytics.trackScreen(pageEvent, "page_success", null);
                }
                return;
            }
        }
    }
}
