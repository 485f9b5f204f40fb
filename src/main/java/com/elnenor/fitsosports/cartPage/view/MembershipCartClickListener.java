package com.elnenor.fitsosports.cartPage.view;

import android.view.View;
import android.widget.FrameLayout;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.cartPage.domain.MembershipCartViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener whose action is chosen by kind. Kind 0 dismisses the fragment, kind 1 retries
 * payment, and any other kind calls onChangePaymentClicked.
 */
public final class MembershipCartClickListener implements View.OnClickListener {

    public final int kind;

    public final MembershipCartFragment fragment;

    public MembershipCartClickListener(MembershipCartFragment membershipCartFragment, int kind) {
        this.kind = kind;
        this.fragment = membershipCartFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MembershipCartFragment membershipCartFragment = this.fragment;
                MembershipCartFragment.Companion companion = MembershipCartFragment.Companion;
                Intrinsics.checkNotNullParameter(membershipCartFragment, "this$0");
                membershipCartFragment.dismiss();
                return;
            case 1:
                MembershipCartFragment retryFragment = this.fragment;
                MembershipCartFragment.Companion retryCompanion = MembershipCartFragment.Companion;
                Intrinsics.checkNotNullParameter(retryFragment, "this$0");
                MembershipCartViewModel retryViewModel = retryFragment.viewModel;
                // With no view model the retry is skipped, but the failure overlay below is still
                // hidden.
                if (retryViewModel != null) {
                    retryViewModel.retryPayment();
                }
                ((FrameLayout) retryFragment.findCachedView(R.id.pg_failure)).setVisibility(View.GONE);
                return;
            default:
                MembershipCartFragment changeFragment = this.fragment;
                MembershipCartFragment.Companion changeCompanion = MembershipCartFragment.Companion;
                Intrinsics.checkNotNullParameter(changeFragment, "this$0");
                MembershipCartViewModel changeViewModel = changeFragment.viewModel;
                if (changeViewModel != null) {
                    changeViewModel.onChangePaymentClicked();
                }
                ((FrameLayout) changeFragment.findCachedView(R.id.pg_failure)).setVisibility(View.GONE);
                return;
        }
    }
}
