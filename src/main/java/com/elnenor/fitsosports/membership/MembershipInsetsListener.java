/*
 * Applies window insets for several screens; the constructor overload chooses the mode and the
 * kind of object held in target. The membership home fragment pads its collapsed header, a plain
 * view gets a small spacing plus the top inset, the payment confirmation fragment pads its header,
 * and an activity hides its status bar background view. Every branch passes the insets back
 * unchanged, so none of them consumes the insets.
 */
package com.elnenor.fitsosports.membership;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.newbooking.booking.SportsCenterFragment;
import com.elnenor.fitsosports.paymentConfirmation.view.PaymentConfirmationFragment;
import com.elnenor.uikit.utils.AppResources;
import com.elnenor.uikit.utils.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

/** Window insets listener shared by several screens; the constructor used selects the behaviour. */
public final class MembershipInsetsListener implements View.OnApplyWindowInsetsListener {
    public final int mode;
    /**
     * Holds whichever object the constructor received; the switch casts it back according to mode,
     * so mode and target must come from the same constructor.
     */
    public final Object target;

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        switch (mode) {
            case 0:
                MembershipHomeFragment membershipHomeFragment = (MembershipHomeFragment) target;
                MembershipHomeFragment.Companion companion = MembershipHomeFragment.Companion;
                Intrinsics.checkNotNullParameter(membershipHomeFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                ((FrameLayout) membershipHomeFragment.findCachedView(R.id.collapsed_state_container)).setPadding(0, windowInsets.getSystemWindowInsetTop(), 0, 0);
                // With top padding already set to the system window top inset,
                // MembershipHeaderPaddingAction runs only after the container has been laid out,
                // so it works on measured sizes.
                ViewUtilsKt.doOnLayout((FrameLayout) membershipHomeFragment.findCachedView(R.id.collapsed_state_container), new MembershipHeaderPaddingAction(membershipHomeFragment));
                return windowInsets;
            case 1:
                View view2 = (View) target;
                SportsCenterFragment.Companion companion2 = SportsCenterFragment.Companion;
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                // Top padding is the mini spacing plus the inset: with a spacing of 8 px and a 24
                // px top inset it becomes 32 px. Left, right and bottom padding are reset to 0.
                view2.setPadding(0, AppResources.getDimensionPixelOffset2(R.dimen.sushi_spacing_mini) + windowInsets.getSystemWindowInsetTop(), 0, 0);
                return windowInsets;
            case 2:
                PaymentConfirmationFragment paymentConfirmationFragment = (PaymentConfirmationFragment) target;
                PaymentConfirmationFragment.Companion companion3 = PaymentConfirmationFragment.Companion;
                Intrinsics.checkNotNullParameter(paymentConfirmationFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                // Only the top padding is kept; any left, right or bottom padding on the header is
                // overwritten with 0.
                paymentConfirmationFragment.findCachedView(R.id.header).setPadding(0, windowInsets.getSystemWindowInsetTop(), 0, 0);
                return windowInsets;
            default:
                Activity activity = (Activity) target;
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                // Hide the system status bar background view.
                Window window;
                // A null activity or window leaves findViewById null, so nothing is hidden.
                View findViewById = (activity == null || (window = activity.getWindow()) == null) ? null : window.findViewById(android.R.id.statusBarBackground);
                if (findViewById != null) {
                    findViewById.setVisibility(View.GONE);
                }
                return windowInsets;
        }
    }

    /**
     * Activity maps to mode 3, the default branch; each of the four constructors fixes one mode.
     */
    public MembershipInsetsListener(Activity activity) {
        this.mode = 3;
        this.target = activity;
    }

    public MembershipInsetsListener(View view) {
        this.mode = 1;
        this.target = view;
    }

    public MembershipInsetsListener(PaymentConfirmationFragment paymentConfirmationFragment) {
        this.mode = 2;
        this.target = paymentConfirmationFragment;
    }

    public MembershipInsetsListener(MembershipHomeFragment membershipHomeFragment) {
        this.mode = 0;
        this.target = membershipHomeFragment;
    }
}
