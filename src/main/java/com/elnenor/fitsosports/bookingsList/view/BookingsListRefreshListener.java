/*
 * Wires both pull-to-refresh and the overlay's retry action to the same reload, which calls
 * getUserBookings on the activity's viewModel. If viewModel is not set yet, either callback throws
 * an uninitialized property exception. The typeId constructor argument is never stored, so all
 * instances behave the same.
 */
package com.elnenor.fitsosports.bookingsList.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnenor.fitsosports.bookingsList.viewModel.UserBookingsVM;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;

import kotlin.jvm.internal.Intrinsics;

public final class BookingsListRefreshListener implements NitroOverlay.OverlayRetryListener, SwipeRefreshLayout.OnRefreshListener {
    public final BookingsListActivity activity;

    public BookingsListRefreshListener(BookingsListActivity bookingsListActivity, int typeId) {
        this.activity = bookingsListActivity;
    }

    @Override
    public void onRefresh() {
        UserBookingsVM userBookingsVM = this.activity.viewModel;
        if (userBookingsVM != null) {
            userBookingsVM.getUserBookings();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void onRetry(NitroOverlayData nitroOverlayData) {
        UserBookingsVM userBookingsVM = this.activity.viewModel;
        if (userBookingsVM != null) {
            userBookingsVM.getUserBookings();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
