/*
 * Observes LiveData values through three shared instances, each with a fixed type. Types 0 and 1
 * only cast the value to BookingData or String, so a value of another class throws
 * ClassCastException and a matching value has no effect. Type 2 reports the PageEvent to the
 * analytics sink as a page_success screen.
 */
package com.elnenor.fitsosports.bookingSlots.view;

import androidx.lifecycle.Observer;

import app.action.ActionHandler;
import app.action.AnalyticsSink;
import com.elnenor.fitsosports.bookingSlots.data.BookingData;
import com.elnenor.fitsosports.memberSelection.otpVerification.view.OTPVerificationBottomSheet;
import tracking.PageEvent;
import shared.SharedResources;

public final class BookingsDataObserver implements Observer {
    /**
     * These are shared instances, and because type is final, the type each one passes fixes its
     * branch in onChanged for good.
     */
    public static final BookingsDataObserver bookingDataObserver = new BookingsDataObserver(0);
    public static final BookingsDataObserver pageSuccessObserver = new BookingsDataObserver(2);
    public static final BookingsDataObserver stringObserver = new BookingsDataObserver(1);

    public BookingsDataObserver(int type) {
        this.type = type;
    }

    // Picks which observer this instance acts as.
    public final int type;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                BookingData bookingData = (BookingData) obj;
                BookingsActivity.Companion launcher = BookingsActivity.Companion;
                return;
            case 1:
                String str = (String) obj;
                return;
            default:
                PageEvent pageEvent = (PageEvent) obj;
                OTPVerificationBottomSheet.Companion companion = OTPVerificationBottomSheet.Companion;
                // Tracking is skipped without error when SharedResources.cachedModel is null or
                // returns no analytics sink.
                ActionHandler analyticsProvider = SharedResources.cachedModel;
                AnalyticsSink analytics = analyticsProvider != null ? analyticsProvider.getAnalytics() : null;
                if (analytics != null) {
                    analytics.trackScreen(pageEvent, "page_success", null);
                    return;
                }
                return;
        }
    }
}
