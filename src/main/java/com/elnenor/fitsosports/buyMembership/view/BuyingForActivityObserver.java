/*
 * Turns buying-flow LiveData emissions from BuyingForActivity into navigation, with kind choosing
 * the step. Kind 0 shows the add-members bottom sheet, 1 shows plan selection, 2 opens the
 * membership cart, 3 starts the cart activity, and every other kind finishes the activity. Kinds 0
 * to 3 expect a HashMap of params, which is carried to the next screen unchanged.
 */
package com.elnenor.fitsosports.buyMembership.view;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.elnenor.fitsosports.cart.view.CartActivity;
import com.elnenor.fitsosports.cartPage.data.MembershipCartInitModel;
import com.elnenor.fitsosports.cartPage.view.MembershipCartActivity;
import com.elnenor.fitsosports.memberSelection.addMembers.view.AddMembersFragment;

import app.event.Event;

import java.util.HashMap;
import java.util.Objects;

public final class BuyingForActivityObserver implements Observer {

    public final BuyingForActivity activity;
    public final int kind;

    public BuyingForActivityObserver(BuyingForActivity activity, int watchKind) {
        this.activity = activity;
        this.kind = watchKind;
    }

    @Override
    public final void onChanged(Object obj) {
        if (this.kind == 0) {
            HashMap params = (HashMap) obj;
            BuyingForActivity.Companion companion = BuyingForActivity.Companion;
            Objects.requireNonNull(AddMembersFragment.Companion);
            AddMembersFragment addMembersFragment = new AddMembersFragment();
            Bundle bundle = new Bundle();
            // HashMap is Serializable, so the params travel in the fragment's arguments under
            // "extra_params"; the fragment must read them under the same key.
            bundle.putSerializable("extra_params", params);
            addMembersFragment.setArguments(bundle);
            // Every emission creates and shows a new sheet instance, tagged
            // "AddMembersBottomSheet" in the activity's fragment manager.
            addMembersFragment.show(this.activity.getSupportFragmentManager(), "AddMembersBottomSheet");
        } else if (this.kind == 1) {
            HashMap params = (HashMap) obj;
            BuyingForActivity.Companion companion = BuyingForActivity.Companion;
            this.activity.showPlanSelection(params);
        } else if (this.kind == 2) {
            HashMap params = (HashMap) obj;
            BuyingForActivity.Companion companion = BuyingForActivity.Companion;
            this.activity.startActivity(MembershipCartActivity.Companion.createIntent(this.activity, new MembershipCartInitModel(params)));
        } else if (this.kind != 3) {
            Event finishEvent = (Event) obj;
            BuyingForActivity.Companion companion = BuyingForActivity.Companion;
            this.activity.finish();
        } else {
            HashMap params = (HashMap) obj;
            BuyingForActivity.Companion companion = BuyingForActivity.Companion;
            CartActivity.Companion cartCompanion = CartActivity.Companion;
            cartCompanion.start(this.activity, params);
        }
    }
}
