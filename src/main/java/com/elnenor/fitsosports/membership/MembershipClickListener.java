/*
 * Handles two taps on the membership home screen. Mode 0 serves the floating button and reads the
 * floatingButtonData field that the membership observer fills in: a scroll_down action scrolls the
 * list and hides the button, and any other action is passed to the view model together with its
 * action type. Every other mode closes the screen and finishes the hosting activity.
 */
package com.elnenor.fitsosports.membership;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.SnippetClickHandlerData;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.data.action.ActionItemData;
import com.elnenor.uikit.data.button.ButtonData;

import kotlin.text.q_2;

/** Click listener shared by the membership home screen; {@code mode} selects the action. */
public final class MembershipClickListener implements View.OnClickListener {
    /**
     * 0 selects the floating-button behaviour; any other value takes the close-and-finish branch.
     */
    public final int mode;
    public final MembershipHomeFragment owner;

    @Override
    public final void onClick(View view) {
        String str=null;
        switch (mode) {
            case 0:
                MembershipHomeFragment membershipHomeFragment = owner;
                MembershipHomeFragment.Companion companion = MembershipHomeFragment.Companion;
                dk.g_2.m(membershipHomeFragment, "this$0");
                ButtonData buttonData = membershipHomeFragment.floatingButtonData;
                // floatingButtonData is read three times, and each null check ends the click in an
                // exception instead of a dispatch. This branch relies on the observer having
                // stored button data before the button can be tapped.
                if (buttonData == null) {
                    dk.g_2.x("floatingButtonData");
                    throw null;
                }else {
                    // The scroll below targets getChildCount(), which counts only the list's
                    // attached child views, not adapter items. With six rows on screen it scrolls
                    // to adapter position 6, which need not be the last item. The button is then
                    // set to visibility 8 (GONE), so it also gives up its layout space.
                    ActionItemData clickAction = buttonData.getClickAction();
                    // A "scroll_down" action scrolls the list instead of dispatching the click action.
                    if (q_2.h(clickAction != null ? clickAction.getActionType() : null, "scroll_down", false, 2)) {
                        ((RecyclerView) membershipHomeFragment.findCachedView(R.id.recyclerView)).smoothScrollToPosition(((RecyclerView) membershipHomeFragment.findCachedView(R.id.recyclerView)).getChildCount());
                        ((ZIconFontTextView) membershipHomeFragment.findCachedView(R.id.floating_button)).setVisibility(8);
                        return;
                    }
                    MembershipHomeViewModel viewModel = membershipHomeFragment.getViewModel();
                    ButtonData buttonData2 = membershipHomeFragment.floatingButtonData;
                    if (buttonData2 == null) {
                        dk.g_2.x("floatingButtonData");
                        throw null;
                    }else {
                        ActionItemData clickAction2 = buttonData2.getClickAction();
                        ButtonData buttonData3 = membershipHomeFragment.floatingButtonData;
                        if (buttonData3 == null) {
                            dk.g_2.x("floatingButtonData");
                            throw null;
                        }else {
                            ActionItemData clickAction3 = buttonData3.getClickAction();
                            if (clickAction3 != null) {
                                str = clickAction3.getActionType();
                            }
                            // The snippet data carries only the action type, taken from a fresh
                            // read of floatingButtonData, or null when there is no click action;
                            // the other arguments are passed as given.
                            viewModel.handleClickActionEvent(clickAction2, new SnippetClickHandlerData(null, null, null, null, null, null, str, false, null, 447, null));
                            return;
                        }
                    }
                }
            default:
                MembershipHomeFragment membershipHomeFragment2 = owner;
                MembershipHomeFragment.Companion companion2 = MembershipHomeFragment.Companion;
                dk.g_2.m(membershipHomeFragment2, "this$0");
                // closeScreen always runs first; the activity is finished afterwards only when getActivity()
                // gives one.
                membershipHomeFragment2.closeScreen();
                Activity activity = membershipHomeFragment2.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
        }
    }

    public MembershipClickListener(MembershipHomeFragment membershipHomeFragment, int mode) {
        this.mode = mode;
        this.owner = membershipHomeFragment;
    }
}
