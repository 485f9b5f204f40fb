/*
 * Reacts to two kinds of live-data updates for the add-members fragment. In mode 0, any emitted
 * event dismisses the sheet. In every other mode, a true Boolean launches the phone contact
 * picker, and its result comes back to the fragment with request code 7001. A false value, or a
 * launch that fails any guard, does nothing.
 */
package com.elnenor.fitsosports.memberSelection.addMembers.view;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import app.event.Event;
import app.permission.PermissionHelper;

import kotlin.jvm.internal.Intrinsics;

/** Observer shared by the add-members screen; {@code mode} selects which update is handled. */
public final class AddMembersObserver implements Observer {
    public final int mode;
    public final AddMembersFragment owner;

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                // The event's contents are never read; its arrival alone triggers the dismissal.
                Event event = (Event) obj;
                AddMembersFragment.Companion companion = AddMembersFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.dismiss();
                return;
            default:
                Boolean bool = (Boolean) obj;
                AddMembersFragment.Companion companion2 = AddMembersFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    Activity activity = owner.getActivity();
                    int activeFlag = 0;
                    if (activity != null && !activity.isFinishing()) {
                        activeFlag = 1;
                    }
                    // Three guards must all pass, checked left to right with short-circuiting: an
                    // activity that exists and is not finishing, a lifecycle at least STARTED, and
                    // requestContactsPermission returning true. The permission call therefore only
                    // runs once the screen is live.
                    if (activeFlag == 0 || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) || !PermissionHelper.requestContactsPermission(owner.requireActivity())) {
                        return;
                    }
                    // Open the system contact picker for phone numbers.
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("vnd.android.cursor.dir/phone_v2");
                    owner.startActivityForResult(intent, 7001);
                    return;
                }
                return;
        }
    }

    public AddMembersObserver(AddMembersFragment addMembersFragment, int mode) {
        this.mode = mode;
        this.owner = addMembersFragment;
    }
}
