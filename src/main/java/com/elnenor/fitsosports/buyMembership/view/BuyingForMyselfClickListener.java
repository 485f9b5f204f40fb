/*
 * Click handler for BuyingForMyselfFragment: kind 0 acts as back navigation through the hosting
 * activity, and any nonzero kind opens preferred-center selection.
 */
package com.elnenor.fitsosports.buyMembership.view;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class BuyingForMyselfClickListener implements View.OnClickListener {

    public final BuyingForMyselfFragment fragment;
    public final int kind;

    public BuyingForMyselfClickListener(BuyingForMyselfFragment fragment, int clickKind) {
        this.fragment = fragment;
        this.kind = clickKind;
    }

    @Override
    public final void onClick(View view) {
        // Nonzero is tested first, so kind 1 goes straight to openPreferredCenter.
        if (this.kind != 0) {
            BuyingForMyselfFragment.Companion buyingForMyselfCompanion = BuyingForMyselfFragment.Companion;
            fragment.openPreferredCenter();
            return;
        }
        BuyingForMyselfFragment.Companion buyingForMyselfCompanion = BuyingForMyselfFragment.Companion;
        ComponentActivity activity = fragment.getActivity();
        // getActivity is null when the fragment is detached; the click then does nothing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
