/*
 * Turns a click into an exit from the BookingsActivity given at construction, with the type field
 * choosing how: types 0 and 1 call finish(), and any other value calls onBackPressed().
 */
package com.elnenor.fitsosports.bookingSlots.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BookingsActivityClickListener implements View.OnClickListener {
    // Picks which click action this instance performs.
    public final int type;
    public final BookingsActivity activity;

    /**
     * The activity is stored without a check here; the Intrinsics check in onClick throws when it
     * is null, so a null activity fails on the first click and not at construction.
     */
    public BookingsActivityClickListener(BookingsActivity bookingsActivity, int type) {
        this.type = type;
        this.activity = bookingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BookingsActivity.Companion launcher = BookingsActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            case 1:
                BookingsActivity.Companion launcher2 = BookingsActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            default:
                BookingsActivity.Companion launcher3 = BookingsActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.onBackPressed();
                return;
        }
    }
}
