/*
 * Reacts to values from the buddy-selection view model, with the payload type set by the kind
 * fixed at construction. Kind 0 finishes the host activity and kind 1 fetches member data again.
 * Kind 2 turns the chosen user ids into booking parameters and opens the bookings screen. Any
 * other kind logs a page-success event.
 */
package com.elnenor.fitsosports.bookings.selectMembers.view;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.elnenor.fitsosports.bookingSlots.view.BookingsActivity;
import com.elnenor.fitsosports.router.DeepLinkRouter;

import app.event.Event;
import tracking.PageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public final class SelectBuddyObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int kind;
    public final SelectBuddyBottomSheet sheet;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                Fragment fragment = (SelectBuddyBottomSheet) this.sheet;
                // The event's content is not read; its arrival alone finishes the activity.
                Event event = (Event) obj;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
            case 1: {
                SelectBuddyBottomSheet bottomSheet = (SelectBuddyBottomSheet) this.sheet;
                Event event = (Event) obj;
                // Fetches again with the sheet's extra params, which must be a HashMap or the cast
                // fails.
                bottomSheet.getViewModel().fetchMembersData((HashMap) bottomSheet.getExtraParams());
                return;
            }
            case 2: {
                SelectBuddyBottomSheet bottomSheet = (SelectBuddyBottomSheet) this.sheet;
                List list = (List) obj;
                // A null or empty selection does nothing, so the bookings screen opens only when
                // at least one user is chosen.
                if (list != null && !list.isEmpty()) {
                    FragmentActivity activity = bottomSheet.getActivity();
                    if (activity != null) {
                        FragmentActivity currentActivity = bottomSheet.getActivity();
                        BaseSelectMembersActivity membersActivity;
                        if (currentActivity instanceof BaseSelectMembersActivity) {
                            membersActivity = (BaseSelectMembersActivity) currentActivity;
                        } else {
                            membersActivity = null;
                        }
                        HashMap<String, Object> postbackParams;
                        Map sourceParams;
                        // Postback params come from the host only when it is a
                        // BaseSelectMembersActivity. Because they are copied, the puts below never
                        // write into the host's own map.
                        if (membersActivity != null && (postbackParams = membersActivity.getPostbackParams()) != null) {
                            sourceParams = new HashMap<>(postbackParams);
                        } else {
                            sourceParams = new HashMap<>();
                        }
                        HashMap<String, Object> params = DeepLinkRouter.ParamUtils.toNonNullHashMap(sourceParams);
                        params.put("is_trial", Boolean.FALSE);
                        params.put("page_type", "slots");
                        // hide_guest_mode is added only when the checkbox state is known. When it
                        // is null, any value from the postback params stays in place, while the
                        // fixed keys above overwrite theirs.
                        Boolean hideGuestMode = bottomSheet.getCheckboxChecked();
                        if (hideGuestMode != null) {
                            params.put("hide_guest_mode", hideGuestMode.booleanValue());
                        }
                        // Each user id becomes its own map; for example, ids [7, 9] give
                        // booking_users [{user_id=7}, {user_id=9}].
                        ArrayList bookingUsers = new ArrayList<>(list.size());
                        for (String userId : (List<String>) list) {
                            HashMap<String, Object> bookingUser = new HashMap<>();
                            bookingUser.put("user_id", userId);
                            bookingUsers.add(bookingUser);
                        }
                        params.put("booking_users", bookingUsers);
                        BookingsActivity.Companion.launch(activity, params);
                        // The host is finished only after the launch, so the selection screen does
                        // not stay behind the bookings screen.
                        Activity finishingActivity = bottomSheet.getActivity();
                        if (finishingActivity != null) {
                            finishingActivity.finish();
                        }
                    }
                }
                return;
            }
            // Any kind above 2 records the page event under the fixed name page_success.
            default: {
                SelectBuddyBottomSheet bottomSheet = (SelectBuddyBottomSheet) this.sheet;
                PageEvent pageEvent = (PageEvent) obj;
                bottomSheet.trackPageEvent(pageEvent, "page_success");
                return;
            }
        }
    }

    public SelectBuddyObserver(SelectBuddyBottomSheet selectBuddyBottomSheet, int kind) {
        this.kind = kind;
        this.sheet = selectBuddyBottomSheet;
    }
}
