package com.elnenor.fitsosports.cartPage.domain;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 forwards non-empty messages to the toast LiveData, and any other kind refreshes the cart.
 */
public final class MembershipCartEventObserver implements Observer {

    public final int kind;

    public final MembershipCartViewModelImpl viewModel;

    public MembershipCartEventObserver(MembershipCartViewModelImpl membershipCartViewModelImpl, int kind) {
        this.kind = kind;
        this.viewModel = membershipCartViewModelImpl;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MembershipCartViewModelImpl membershipCartViewModelImpl = this.viewModel;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(membershipCartViewModelImpl, "this$0");
                if (str != null) {
                    // Null and empty strings are dropped, so no blank toast is ever posted.
                    if (!(str.length() > 0)) {
                        str = null;
                    }
                    if (str != null) {
                        membershipCartViewModelImpl.getShowToastLD().postValue(str);
                        break;
                    }
                }
                break;
            default:
                MembershipCartViewModelImpl cartViewModel = this.viewModel;
                Void event = (Void) obj;
                Intrinsics.checkNotNullParameter(cartViewModel, "this$0");
                // The emitted value is a Void and is ignored, so every emission triggers a
                // refresh.
                cartViewModel.refreshCart();
                break;
        }
    }
}
