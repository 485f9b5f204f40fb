/*
 * Handles taps on the add-members sheet for one owning fragment. Mode 0 dismisses the sheet, and
 * every other mode finishes the hosting activity, so one listener is created per mode and attached
 * to the matching view.
 */
package com.elnenor.fitsosports.memberSelection.addMembers.view;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/** Click listener shared by the add-members screen; {@code mode} selects the action. */
public final class AddMembersClickListener implements View.OnClickListener {
    /**
     * Zero means dismiss; any other value, not just 1, takes the finish-activity branch.
     */
    public final int mode;
    public final AddMembersFragment owner;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AddMembersFragment.Companion companion = AddMembersFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.dismiss();
                break;
            default:
                AddMembersFragment.Companion companion2 = AddMembersFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // When getActivity() yields null, the click does nothing.
                Activity activity = owner.getActivity();
                if (activity != null) {
                    activity.finish();
                    break;
                }
                break;
        }
    }

    public AddMembersClickListener(AddMembersFragment addMembersFragment, int mode) {
        this.mode = mode;
        this.owner = addMembersFragment;
    }
}
