/*
 * Routes LiveData values from the age bottom sheet to navigation and UI actions. The kind fixed at
 * construction decides how each value is cast and handled. Kind 0 writes the typed age into the
 * sheet's membership data and opens the membership cart. Kind 1 runs an action item, kind 2
 * dismisses the sheet, and any other kind opens the cart with a parameter map. Kind 0 and the
 * default branch both finish the host activity after starting the next screen.
 */
package com.elnenor.fitsosports.bookings.age;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.elnenor.fitsosports.cart.view.CartActivity;
import com.elnenor.fitsosports.cartPage.data.MembershipCartInitModel;
import com.elnenor.fitsosports.cartPage.view.MembershipCartActivity;
import com.elnenor.fitsosports.uikit.ActionHandler;
import com.elnenor.uikit.data.RequestUserData;
import com.elnenor.uikit.data.action.ActionItemData;

import java.util.HashMap;

import kotlin.text.StringsKt;

public final class AgeSheetObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int kind;
    /**
     * Sheet whose context, view, activity and membership data the branches read; it is held for
     * the observer's whole life.
     */
    public final AgeBottomSheet sheet;

    @Override
    public final void onChanged(Object obj) {
        // Each kind expects its own payload type, so a value of another type for this kind fails
        // the cast with ClassCastException.
        switch (this.kind) {
            case 1: {
                Fragment fragment = (AgeBottomSheet) this.sheet;
                ActionItemData actionItemData = (ActionItemData) obj;
                Context context = fragment.getContext();
                // Without a context the sheet is detached, and the action is dropped without
                // notice.
                if (context != null) {
                    ActionHandler.INSTANCE.handleAction(context, actionItemData);
                    return;
                }
                return;
            }
            // Reached for any kind other than 0, 1 or 2. The map is passed as the cart's start
            // parameters. The host activity is finished only when a context was available, so a
            // detached sheet neither navigates nor finishes.
            default: {
                Fragment fragment = (AgeBottomSheet) this.sheet;
                HashMap hashMap = (HashMap) obj;
                Context context = fragment.getContext();
                if (context != null) {
                    CartActivity.Companion cartCompanion = CartActivity.Companion;
                    cartCompanion.start(context, hashMap);
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                AgeBottomSheet bottomSheet = (AgeBottomSheet) this.sheet;
                // The Boolean payload is never read; any emission dismisses the sheet.
                Boolean bool = (Boolean) obj;
                View view = bottomSheet.getView();
                if (view != null) {
                    // Posting defers the dismissal until the view's queued work has run; if the
                    // view is already gone, nothing is dismissed.
                    view.post(() -> bottomSheet.dismiss());
                    return;
                }
                return;
            }
            case 0: {
                AgeBottomSheet bottomSheet = (AgeBottomSheet) this.sheet;
                String age = (String) obj;
                RequestUserData userData = bottomSheet.getUserMembershipData();
                if (userData != null) {
                    // Text that is not a decimal int, such as an empty field, sets the age to null.
                    // The held RequestUserData is changed in place.
                    userData.setAge(StringsKt.toIntOrNull(age));
                }
                // product_id is always 0 here, and parent_user is left out when the sheet holds no
                // membership data, so the cart then gets only the product id.
                HashMap<String, Object> parameters = new HashMap<>();
                RequestUserData parentUser = bottomSheet.getUserMembershipData();
                if (parentUser != null) {
                    parameters.put("parent_user", parentUser);
                }
                parameters.put("product_id", 0);
                Context context = bottomSheet.getContext();
                if (context != null) {
                    bottomSheet.startActivity(MembershipCartActivity.Companion.createIntent(context, new MembershipCartInitModel(parameters)));
                }
                // The host activity is finished even when there was no context to start the cart.
                Activity activity = bottomSheet.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
        }
    }

    public AgeSheetObserver(AgeBottomSheet ageBottomSheet, int kind) {
        this.kind = kind;
        this.sheet = ageBottomSheet;
    }
}
