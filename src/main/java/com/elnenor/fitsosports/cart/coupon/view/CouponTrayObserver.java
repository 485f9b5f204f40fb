/*
 * Reacts to LiveData updates for the coupon tray fragment, with the branch fixed by the kind given
 * at construction. Kind 0 reads the value as a Boolean dismissal signal, and any other kind reads
 * it as a message to toast. The caller must pair each kind with a stream of the matching value
 * type, or the cast throws ClassCastException.
 */
package com.elnenor.fitsosports.cart.coupon.view;

import androidx.lifecycle.Observer;

import com.elnenor.fitsosports.utils.Util;

import kotlin.jvm.internal.Intrinsics;

public final class CouponTrayObserver implements Observer {

    public final int kind;

    public final CouponTrayFragment fragment;

    public CouponTrayObserver(CouponTrayFragment couponTrayFragment, int kind) {
        this.kind = kind;
        this.fragment = couponTrayFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                CouponTrayFragment.Companion companion = CouponTrayFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Only an explicit true dismisses; false and null are ignored.
                if (Boolean.TRUE.equals(bool)) {
                    this.fragment.dismiss();
                }
                break;
            default:
                String str = (String) obj;
                CouponTrayFragment.Companion toastCompanion = CouponTrayFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // The string is not checked, so a null value reaches the toast helper as null.
                Util.showToast(this.fragment.getContext(), str);
                break;
        }
    }
}
