/*
 * Routes clicks on the membership cart screen to the fragment or its view model, with one instance
 * per action chosen by kind. Both payment kinds skip the view-model call when the fragment's
 * viewModel field is null. They still hide the pg_failure container afterwards, so the failure
 * panel closes even when nothing is retried or changed.
 */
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

    /**
     * Selects the branch in onClick; any value other than 0 and 1 takes the change-payment branch.
     */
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
                MembershipCartFragment.Companion companion = MembershipCartFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.dismiss();
                return;
            case 1:
                MembershipCartFragment.Companion retryCompanion = MembershipCartFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                MembershipCartViewModel retryViewModel = this.fragment.viewModel;
                if (retryViewModel != null) {
                    retryViewModel.retryPayment();
                }
                ((FrameLayout) this.fragment.findCachedView(R.id.pg_failure)).setVisibility(View.GONE);
                return;
            default:
                MembershipCartFragment.Companion changeCompanion = MembershipCartFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                MembershipCartViewModel changeViewModel = this.fragment.viewModel;
                if (changeViewModel != null) {
                    changeViewModel.onChangePaymentClicked();
                }
                ((FrameLayout) this.fragment.findCachedView(R.id.pg_failure)).setVisibility(View.GONE);
                return;
        }
    }
}
