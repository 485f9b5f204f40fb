/*
 * Receives the date picked in a DatePickerDialog and routes it to one of three targets, chosen by
 * which constructor built the listener. A DatePickerHelper gets its calendar updated and its
 * listener called. A BuyingForPlanSelectionVM has the call forwarded to its own date listener. A
 * BuyingForMyselfFragment stores the start date in seconds on its view model, refreshes the shown
 * date and sends an analytics event. The target is held as a plain Object and cast back according
 * to kind.
 */
package com.elnenor.fitsosports.academy.member.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import analytics.AnalyticsTracker;
import analytics.CustomEvent;
import com.elnenor.commons.helpers.NetworkUtils;
import com.elnenor.fitsosports.buyMembership.planSelection.viewModel.BuyingForPlanSelectionVM;
import com.elnenor.fitsosports.buyMembership.view.BuyingForMyselfFragment;
import com.elnenor.uikit.uitracking.TrackingAttributesProvider;

import java.util.Calendar;

public final class MemberDateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Only the values 0, 1 and 3 are ever assigned. Kind 3 is served by the default branch.
     */
    public final int kind;
    public final Object target;

    public MemberDateSetListener(DatePickerHelper datePickerHelper) {
        this.kind = 0;
        this.target = datePickerHelper;
    }

    public MemberDateSetListener(BuyingForPlanSelectionVM planSelectionVM) {
        this.kind = 1;
        this.target = planSelectionVM;
    }

    public MemberDateSetListener(BuyingForMyselfFragment fragment) {
        this.kind = 3;
        this.target = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        switch (kind) {
            case 0: {
                DatePickerHelper datePickerHelper = (DatePickerHelper) target;

                // The picker's month is zero-based, as Calendar.MONTH expects, so it is stored
                // unchanged. The time-of-day fields are left as they were.
                datePickerHelper.calendar.set(Calendar.YEAR, year);
                datePickerHelper.calendar.set(Calendar.MONTH, month);
                datePickerHelper.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The listener receives the helper's own Calendar instance, already changed in
                // place, not a copy.
                datePickerHelper.calendarSetListener.onCalendarSet(datePickerHelper.calendar);
                return;
            }
            case 1:
                BuyingForPlanSelectionVM personalTrainerPlanSelectionVM = (BuyingForPlanSelectionVM) target;
                // All four arguments are passed through unchanged.
                personalTrainerPlanSelectionVM.getDateListener().onDateSet(view, year, month, dayOfMonth);
                return;
            default: {
                BuyingForMyselfFragment buyingForMyselfFragment = (BuyingForMyselfFragment) target;
                buyingForMyselfFragment.calendar.set(Calendar.YEAR, year);
                buyingForMyselfFragment.calendar.set(Calendar.MONTH, month);
                buyingForMyselfFragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Integer division turns milliseconds into whole seconds and drops the remainder.
                // For example, 90,500 ms is stored as 90.
                buyingForMyselfFragment.getViewModel().setPlanStartDate(buyingForMyselfFragment.calendar.getTimeInMillis() / 1000);
                // Runs after the view model has the new start date.
                buyingForMyselfFragment.setDefaultStartDate();
                CustomEvent startDateSelectedEvent = new CustomEvent("plan_start_date_selected", NetworkUtils.Companion.appVersionParams());
                // When the LiveData holds no value yet, null is added as the event's properties.
                TrackingAttributesProvider attributes = (TrackingAttributesProvider) buyingForMyselfFragment.getViewModel().getTrackingAttributes().getValue();
                startDateSelectedEvent.addProperties(attributes != null ? attributes.getTrackingAttributes() : null);
                // Reads back the seconds value stored two steps above.
                startDateSelectedEvent.addProperty("start_date", buyingForMyselfFragment.getViewModel().getPlanStartDate());
                AnalyticsTracker.INSTANCE.dispatch(startDateSelectedEvent, true, true);
                return;
            }
        }
    }
}
