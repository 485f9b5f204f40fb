/*
 * Forwards payment outcome updates to static handlers on the membership cart view model, passing
 * the view model and the LiveData source this observer was built with. The kind picks the handler:
 * 0 for cancel, 1 for failure, 2 for success and any other value for state change. The value is
 * cast to the type that handler takes, so the kind must match the stream it observes.
 */
package com.elnenor.fitsosports.cartPage.domain;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;

import com.elnenor.fitsosports.basePaymentHelper.PaymentFailureData;
import com.elnenor.fitsosports.basePaymentHelper.PaymentResult;

public final class MembershipCartActionObserver implements Observer {

    public final int kind;

    public final MembershipCartViewModelImpl viewModel;

    public final LiveData source;

    public MembershipCartActionObserver(MembershipCartViewModelImpl membershipCartViewModelImpl, LiveData source, int kind) {
        this.kind = kind;
        this.viewModel = membershipCartViewModelImpl;
        this.source = source;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // A cast to Void only succeeds for null, so a non-null value on this stream throws
                // ClassCastException.
                MembershipCartViewModelImpl.resetPlaceOrderOnCancel(this.viewModel, this.source, (Void) obj);
                break;
            case 1:
                MembershipCartViewModelImpl.resetPlaceOrderOnFailure(this.viewModel, this.source, (PaymentFailureData) obj);
                break;
            case 2:
                MembershipCartViewModelImpl.resetPlaceOrderOnSuccess(this.viewModel, this.source, (PaymentResult) obj);
                break;
            default:
                MembershipCartViewModelImpl.resetPlaceOrderOnStateChange(this.viewModel, this.source, (PaymentResult) obj);
                break;
        }
    }
}
