/*
 * Reacts to LiveData values for a BookingsActivity, with the type choosing the reaction. Type 0
 * closes the activity on any Event. Any other type logs a my_bookings screen event and then shows
 * the received AlertData as a popup over the activity.
 */
package com.elnenor.fitsosports.bookingSlots.view;

import androidx.lifecycle.Observer;

import com.elnenor.fitsosports.utils.CustomAlertPopupUtils;
import com.elnenor.uikit.atom.AlertData;

import dk.g_2;
import app.event.Event;
import app.event.EventBus;
import events.ScreenName;

public final class BookingsActivityObserver implements Observer {
    // Picks which observer this instance acts as.
    public final int type;
    public final BookingsActivity activity;

    public BookingsActivityObserver(BookingsActivity bookingsActivity, int type) {
        this.type = type;
        this.activity = bookingsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                BookingsActivity bookingsActivity = this.activity;
                Event event = (Event) obj;
                BookingsActivity.Launcher launcher = BookingsActivity.Companion;
                g_2.m(bookingsActivity, "this$0");
                bookingsActivity.finish();
                return;
            default:
                BookingsActivity bookingsActivity2 = this.activity;
                AlertData alertData = (AlertData) obj;
                BookingsActivity.Launcher launcher2 = BookingsActivity.Companion;
                g_2.m(bookingsActivity2, "this$0");
                // The screen event is dispatched before the popup is built, so it goes out even if
                // showing the popup fails.
                EventBus.instance.dispatch(new Event(new ScreenName("my_bookings"), null, 2, null));
                CustomAlertPopupUtils customAlertPopupUtils = CustomAlertPopupUtils.INSTANCE;
                g_2.l(alertData, "alertData");
                // A dismiss callback built around the activity is passed only while the view
                // model's getShouldDismiss() is true at the moment the alert arrives; otherwise
                // null is passed in its place.
                CustomAlertPopupUtils.showAlertPopup(customAlertPopupUtils, bookingsActivity2, bookingsActivity2, alertData, null, bookingsActivity2.getActivityVM().getShouldDismiss() ? new BookingsActivity$setObservers$1$1(bookingsActivity2) : null, 8);
                return;
        }
    }
}
