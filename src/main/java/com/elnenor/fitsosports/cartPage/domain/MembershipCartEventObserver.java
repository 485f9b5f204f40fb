/*
 * Handles two view-model event streams, chosen by kind. Kind 0 passes message strings on to the
 * toast LiveData, and any other kind refreshes the cart whatever value was emitted.
 */
package com.elnenor.fitsosports.cartPage.domain;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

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
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                if (str != null) {
                    // An empty string is turned into null, so both null and "" are dropped. For
                    // example, "x" is posted and "" is not.
                    if (!(str.length() > 0)) {
                        str = null;
                    }
                    if (str != null) {
                        // postValue hands the value to the main thread, so this also works when
                        // the source emits off the main thread.
                        this.viewModel.getShowToastLD().postValue(str);
                        break;
                    }
                }
                break;
            default:
                Void event = (Void) obj;
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                this.viewModel.refreshCart();
                break;
        }
    }
}
