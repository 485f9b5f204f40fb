/*
 * Click listener for BuyingForMyselfFragment sections whose two constructors differ only in
 * argument order, and that order fixes the kind. (fragment, data) gives kind 0, which opens the
 * start-date picker. (data, fragment) gives kind 1, which handles the preferred-center edit
 * button. Swapping the arguments therefore swaps the behaviour.
 */
package com.elnenor.fitsosports.buyMembership.view;

import android.content.Context;
import android.view.View;

import com.elnenor.uikit.data.SectionData;
import com.elnenor.uikit.data.action.ActionItemData;
import com.elnenor.uikit.data.button.ButtonData;

public final class SectionClickListener implements View.OnClickListener {

    public final int kind;
    public final BuyingForMyselfFragment fragment;
    public final SectionData data;

    public SectionClickListener(BuyingForMyselfFragment fragment, SectionData data) {
        this.kind = 0;
        this.fragment = fragment;
        this.data = data;
    }

    public SectionClickListener(SectionData data, BuyingForMyselfFragment fragment) {
        this.kind = 1;
        this.data = data;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 1 forwards the edit button's click action to the fragment when it has one.
        if (this.kind != 0) {
            BuyingForMyselfFragment.Companion buyingForMyselfCompanion = BuyingForMyselfFragment.Companion;
            ButtonData editButton = this.data.getEditButton();
            // A missing edit button and a button without a click action both fall back to
            // openPreferredCenter.
            if ((editButton != null ? editButton.getClickAction() : null) == null) {
                fragment.openPreferredCenter();
            } else {
                ButtonData editButton2 = this.data.getEditButton();
                ActionItemData clickAction = editButton2 != null ? editButton2.getClickAction() : null;
                // The fragment receives the action's data with a null second argument; a null
                // action data is passed through as is.
                fragment.handleClickActionEvent(clickAction != null ? clickAction.getActionData() : null, null);
            }
        } else {
            BuyingForMyselfFragment.Companion buyingForMyselfCompanion = BuyingForMyselfFragment.Companion;
            Context context = view.getContext();
            // Uses the clicked view's context, which is always present, and the section's
            // durationInDays for the picker.
            fragment.showStartDatePicker(context, this.data.getDurationInDays());
        }
    }
}
