/*
 * Turns a HashMap of parameters emitted by the purchase flow into the next navigation step, chosen
 * by kind at construction. Kind 0 shows the member-details sheet, kind 1 the center picker and
 * kind 2 the plan picker, each as a dialog on the activity's support fragment manager with the map
 * stored under "extra_params". Kind 3 opens the membership cart wrapped in a
 * MembershipCartInitModel, and any other kind opens the cart activity directly. The host activity
 * serves as the fragment manager owner, the launch context, or both.
 */
package com.elnenor.fitsosports.academy.baseClasses;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.elnenor.fitsosports.academy.centerSelection.view.AcademyCenterFragment;
import com.elnenor.fitsosports.academy.planDetails.view.APMemberDetailsFragment;
import com.elnenor.fitsosports.academy.planSelection.view.AcademyPlanSelectionFragment;
import com.elnenor.fitsosports.cart.view.CartActivity;
import com.elnenor.fitsosports.cartPage.data.MembershipCartInitModel;
import com.elnenor.fitsosports.cartPage.view.MembershipCartActivity;

import java.util.HashMap;

public final class PurchaseFlowNavigator implements Observer {

    /**
     * Kinds 0 to 3 have their own branches. Every other value opens CartActivity.
     */
    public final int kind;
    public final PurchaseFlowActivity purchaseFlowActivity;

    public PurchaseFlowNavigator(PurchaseFlowActivity purchaseFlowActivity, int kind) {
        this.kind = kind;
        this.purchaseFlowActivity = purchaseFlowActivity;
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0: {
                // putSerializable accepts the map because HashMap is Serializable. A non-HashMap
                // value fails this cast.
                HashMap params = (HashMap) o;
                // Only one member details sheet at a time
                if (purchaseFlowActivity.getSupportFragmentManager().findFragmentByTag("ApMemberDetails") == null) {
                    APMemberDetailsFragment apMemberDetailsFragment = new APMemberDetailsFragment();
                    Bundle extras = new Bundle();
                    extras.putSerializable("extra_params", params);
                    apMemberDetailsFragment.setArguments(extras);
                    // The tag passed here must match the one looked up above, or the duplicate
                    // check would never find the open sheet.
                    apMemberDetailsFragment.show(purchaseFlowActivity.getSupportFragmentManager(),
                            "ApMemberDetails");
                }
                return;
            }
            case 1: {
                HashMap params = (HashMap) o;
                // Unlike case 0, no tag lookup is made, so each emission shows another sheet.
                AcademyCenterFragment academyCenterFragment = new AcademyCenterFragment();
                Bundle extras = new Bundle();
                extras.putSerializable("extra_params", params);
                academyCenterFragment.setArguments(extras);
                academyCenterFragment.show(purchaseFlowActivity.getSupportFragmentManager(),
                        "AcademyCenterFragment");
                return;
            }
            case 2: {
                HashMap params = (HashMap) o;
                AcademyPlanSelectionFragment academyPlanSelectionFragment = new AcademyPlanSelectionFragment();
                Bundle extras = new Bundle();
                extras.putSerializable("extra_params", params);
                academyPlanSelectionFragment.setArguments(extras);
                academyPlanSelectionFragment.show(purchaseFlowActivity.getSupportFragmentManager(),
                        "AcademyCenterFragment");
                return;
            }
            case 3: {
                HashMap params = (HashMap) o;
                // The same map is wrapped in the init model instead of being put in a Bundle.
                purchaseFlowActivity.startActivity(MembershipCartActivity.Companion.createIntent(purchaseFlowActivity,
                        new MembershipCartInitModel(params)));
                return;
            }
            default: {
                HashMap params = (HashMap) o;
                // The map is handed to CartActivity's own start helper.
                CartActivity.Companion.start(purchaseFlowActivity, params);
                return;
            }
        }
    }
}
