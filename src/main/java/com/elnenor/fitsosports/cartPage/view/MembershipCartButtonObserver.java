/*
 * Rebuilds the membership cart footer button when one of its inputs changes. Every kind ends in
 * one call to updateCartButton with button data, a boolean and an error string. The kind decides
 * which input arrives as the observed value and which are read from the current values of the view
 * model's LiveData. The second argument comes from a different source for different kinds. Kinds 0
 * and 1 run identical steps.
 */
package com.elnenor.fitsosports.cartPage.view;

import androidx.lifecycle.Observer;

import com.elnenor.fitsosports.cartPage.domain.MembershipCartViewModel;
import com.elnenor.uikit.snippets.GenericCartButton;

import dk.g_2;

public final class MembershipCartButtonObserver implements Observer {

    /**
     * Selects the branch in onChanged; any value other than 0, 1 and 2 takes the default branch.
     */
    public final int kind;

    public final MembershipCartFragment fragment;

    public final MembershipCartViewModel viewModel;

    public MembershipCartButtonObserver(MembershipCartFragment membershipCartFragment, MembershipCartViewModel membershipCartViewModel, int kind) {
        this.kind = kind;
        this.fragment = membershipCartFragment;
        this.viewModel = membershipCartViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean booleanValue;
        String str;
        switch (this.kind) {
            case 0:
                MembershipCartFragment membershipCartFragment = this.fragment;
                MembershipCartViewModel membershipCartViewModel = this.viewModel;
                GenericCartButton.GenericCartButtonData genericCartButtonData = (GenericCartButton.GenericCartButtonData) obj;
                MembershipCartFragment.Companion companion = MembershipCartFragment.Companion;
                g_2.m(membershipCartFragment, "this$0");
                g_2.m(membershipCartViewModel, "$this_apply");
                Boolean bool = membershipCartFragment.isOfflineMode;
                // Kinds 0 and 1 take the boolean from the fragment's isOfflineMode and read null
                // as false.
                booleanValue = bool != null ? bool.booleanValue() : false;
                String buttonError = (String) membershipCartViewModel.getCartButtonError().getValue();
                if (buttonError == null) {
                    // A null error becomes "", so this observer never passes a null error string
                    // to updateCartButton.
                    buttonError = "";
                }
                membershipCartFragment.updateCartButton(genericCartButtonData, booleanValue, buttonError);
                return;
            case 1:
                MembershipCartFragment updatedFragment = this.fragment;
                MembershipCartViewModel updatedViewModel = this.viewModel;
                GenericCartButton.GenericCartButtonData updatedData = (GenericCartButton.GenericCartButtonData) obj;
                MembershipCartFragment.Companion updatedCompanion = MembershipCartFragment.Companion;
                g_2.m(updatedFragment, "this$0");
                g_2.m(updatedViewModel, "$this_apply");
                Boolean offlineMode = updatedFragment.isOfflineMode;
                booleanValue = offlineMode != null ? offlineMode.booleanValue() : false;
                String updatedError = (String) updatedViewModel.getCartButtonError().getValue();
                if (updatedError == null) {
                    updatedError = "";
                }
                updatedFragment.updateCartButton(updatedData, booleanValue, updatedError);
                return;
            case 2:
                MembershipCartFragment stateFragment = this.fragment;
                MembershipCartViewModel stateViewModel = this.viewModel;
                Boolean disabledState = (Boolean) obj;
                MembershipCartFragment.Companion stateCompanion = MembershipCartFragment.Companion;
                g_2.m(stateFragment, "this$0");
                g_2.m(stateViewModel, "$this_apply");
                // Here the observed Boolean supplies the second argument, and the button data is
                // the current value of getCartButtonDataLD. That value may be null if nothing has
                // been set yet.
                GenericCartButton.GenericCartButtonData stateData = (GenericCartButton.GenericCartButtonData) stateViewModel.getCartButtonDataLD().getValue();
                booleanValue = disabledState != null ? disabledState.booleanValue() : false;
                String stateError = (String) stateViewModel.getCartButtonError().getValue();
                if (stateError == null) {
                    stateError = "";
                }
                stateFragment.updateCartButton(stateData, booleanValue, stateError);
                return;
            default:
                MembershipCartFragment errorFragment = this.fragment;
                MembershipCartViewModel errorViewModel = this.viewModel;
                String errorValue = (String) obj;
                MembershipCartFragment.Companion errorCompanion = MembershipCartFragment.Companion;
                g_2.m(errorFragment, "this$0");
                g_2.m(errorViewModel, "$this_apply");
                // The default kind reads all three inputs from the view model: data from
                // getCartButtonDataLD, the boolean from getDonateNowButtonDisabledStateLd with
                // null read as false, and the error from getCartButtonError.
                GenericCartButton.GenericCartButtonData errorData = (GenericCartButton.GenericCartButtonData) errorViewModel.getCartButtonDataLD().getValue();
                Boolean donateDisabled = (Boolean) errorViewModel.getDonateNowButtonDisabledStateLd().getValue();
                boolean donateDisabledValue = donateDisabled != null ? donateDisabled.booleanValue() : false;
                String currentError = (String) errorViewModel.getCartButtonError().getValue();
                if (currentError != null) {
                    str = currentError;
                } else {
                    str = "";
                }
                errorFragment.updateCartButton(errorData, donateDisabledValue, str);
                return;
        }
    }
}
