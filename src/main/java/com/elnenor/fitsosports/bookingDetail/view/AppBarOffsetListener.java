/*
 * One listener class serves two screens. The constructor sets kind to 0 for the booking detail
 * activity or to 1 for the sports center fragment, and stores that screen in target. On each app
 * bar offset change, the listener works out how far the bar has collapsed. It restyles the screen
 * when the bar reaches or leaves the fully collapsed state, or on the first call while the
 * screen's first-call flag is still set.
 */
package com.elnenor.fitsosports.bookingDetail.view;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.newbooking.booking.SportsCenterFragment;
import com.google.android.material.appbar.AppBarLayout;
import kotlin.jvm.internal.Intrinsics;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    // Selects which screen this listener serves, set by the constructor.
    public final int kind;
    /**
     * The screen this listener serves, cast according to kind. Each constructor sets kind and
     * target together, so the cast matches the stored object.
     */
    public final Object target;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        switch (kind) {
            case 0: {
                BookingDetailActivity activity = (BookingDetailActivity) target;
                BookingDetailActivity.Companion companion = BookingDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Pull-to-refresh is enabled only at offset 0, when the bar is fully expanded. A
                // drag while the bar is collapsed then scrolls instead of refreshing.
                activity.findViewById(R.id.refresh_layout).setEnabled(offset == 0);
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // The collapsed fraction is the offset's size divided by the scroll range. For
                // example, offset -150 with range 300 gives 0.5. A zero range counts as fully
                // collapsed (1.0), which also avoids dividing by zero.
                float fraction = totalScrollRange == 0 ? 1.0f : Math.abs((float) offset) / totalScrollRange;
                // The collapsed state is applied only when the status bar is not already the
                // collapsed one, or on first launch. The first-launch case forces the initial
                // style to match the bar's position.
                if (fraction == 1.0f && (activity.getCurrentStatusBar() != activity.getCollapsedStatusBar() || activity.isFirstLaunch())) {
                    activity.applyCollapsedState();
                } else if (fraction != 1.0f && (activity.getCurrentStatusBar() == activity.getCollapsedStatusBar() || activity.isFirstLaunch())) {
                    activity.applyExpandedState();
                }
                // The flag is cleared after every call, so later calls react only when the bar
                // crosses the fully collapsed boundary.
                activity.setFirstLaunch(false);
                return;
            }
            // Every kind other than 0 lands here. The only other constructor sets kind to 1.
            default: {
                SportsCenterFragment fragment = (SportsCenterFragment) target;
                SportsCenterFragment.Companion companion2 = SportsCenterFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int totalScrollRange2 = appBarLayout.getTotalScrollRange();
                float fraction2 = totalScrollRange2 == 0 ? 1.0f : Math.abs((float) offset) / totalScrollRange2;
                // The logic is the same as for the activity, compared against the light status
                // bar. The fragment's expanded flag forces a restyle the way first launch does for
                // the activity, and it is cleared right after.
                if (fraction2 == 1.0f && (fragment.getCurrentStatusBar() != fragment.getLightStatusBar() || fragment.isExpanded())) {
                    fragment.applyCollapsedStyle();
                } else if (fraction2 != 1.0f && (fragment.getCurrentStatusBar() == fragment.getLightStatusBar() || fragment.isExpanded())) {
                    fragment.applyExpandedStyle();
                }
                fragment.setExpanded(false);
                return;
            }
        }
    }

    public AppBarOffsetListener(BookingDetailActivity activity) {
        kind = 0;
        target = activity;
    }

    public AppBarOffsetListener(SportsCenterFragment fragment) {
        kind = 1;
        target = fragment;
    }
}
