/*
 * Applies the membership home view model's live data to the fragment, with one observer per mode;
 * each case casts the emitted value to the type its mode expects. Events finish the activity or
 * refetch initial data, and overlay data toggles the back button or fills the overlay. Lists and
 * empty-state data switch between the recycler view and the empty view, a page event is tracked
 * once, and a Boolean opens location search. Button data in the default mode drives the floating
 * button and is stored in floatingButtonData, which MembershipClickListener reads when the button
 * is tapped.
 */
package com.elnenor.fitsosports.membership;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionHandler;
import app.action.AnalyticsSink;
import compat.ColorResolver;
import app.event.Event;

import com.elnenor.fitsosports.R;
import com.elnenor.location.search.view.LocationSearchActivity;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.data.IconData;
import com.elnenor.uikit.data.button.ButtonData;
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1;
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewType1;
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data;
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.utils.ViewUtilsKt;
import com.elnenor.uikit.utils.rv.adapter.ItemListAdapter;

import tracking.PageEvent;

import shared.SharedResources;

import java.util.List;

/** Observer shared by the membership home screen; {@code mode} selects which update is handled. */
public final class MembershipObserver implements Observer {
    /**
     * Values 0 to 8 pick the listed cases; any other value reaches the floating-button branch.
     */
    public final int mode;
    public final MembershipHomeFragment owner;

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                Fragment fragment = owner;
                // Only the arrival of the event matters; its content is not read, and a fragment
                // with no activity simply ignores it.
                Event event = (Event) obj;
                MembershipHomeFragment.Companion companion = MembershipHomeFragment.Companion;
                dk.g_2.m(fragment, "this$0");
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            case 1:
                MembershipHomeFragment membershipHomeFragment = owner;
                Event event2 = (Event) obj;
                MembershipHomeFragment.Companion companion2 = MembershipHomeFragment.Companion;
                dk.g_2.m(membershipHomeFragment, "this$0");
                // Re-requests the screen's initial data, with the event again serving only as a
                // signal.
                membershipHomeFragment.getViewModel().fetchInitialData();
                return;
            case 2:
                MembershipHomeFragment membershipHomeFragment2 = owner;
                NitroOverlayData nitroOverlayData = (NitroOverlayData) obj;
                MembershipHomeFragment.Companion companion3 = MembershipHomeFragment.Companion;
                dk.g_2.m(membershipHomeFragment2, "this$0");
                // A height of 0 shows the back button (visibility 0 is VISIBLE); any other height,
                // such as 120, hides it (8 is GONE).
                if (nitroOverlayData.height == 0) {
                    ((ZIconFontTextView) membershipHomeFragment2.findCachedView(R.id.back_button)).setVisibility(0);
                    return;
                }
                ((ZIconFontTextView) membershipHomeFragment2.findCachedView(R.id.back_button)).setVisibility(8);
                return;
            case 3:
                MembershipHomeFragment membershipHomeFragment3 = owner;
                List list = (List) obj;
                MembershipHomeFragment.Companion companion4 = MembershipHomeFragment.Companion;
                dk.g_2.m(membershipHomeFragment3, "this$0");
                ((EmptyViewType1) membershipHomeFragment3.findCachedView(R.id.empty_view)).setVisibility(8);
                // New items hide the empty view first, so a list arriving after an empty state
                // replaces it. The list goes to the adapter whole, and the follow-up action waits
                // until the recycler view has laid out the new rows.
                ItemListAdapter adapter = membershipHomeFragment3.getAdapter();
                dk.g_2.l(list, "it");
                adapter.replaceItems(list);
                RecyclerView recyclerView = (RecyclerView) membershipHomeFragment3.findCachedView(R.id.recyclerView);
                dk.g_2.l(recyclerView, "recyclerView");
                ViewUtilsKt.runWhenRecyclerLaidOut(recyclerView, new MembershipHomeFragment$setObservers$1$1(membershipHomeFragment3));
                return;
            case 4:
                MembershipHomeFragment membershipHomeFragment4 = owner;
                NitroOverlayData nitroOverlayData2 = (NitroOverlayData) obj;
                MembershipHomeFragment.Companion companion5 = MembershipHomeFragment.Companion;
                dk.g_2.m(membershipHomeFragment4, "this$0");
                View findCachedView = membershipHomeFragment4.findCachedView(R.id.nitroOverlay);
                // The cached view is used only if it really is a NitroOverlay; a missing view or
                // one of another type drops the update.
                if (!(findCachedView instanceof NitroOverlay)) {
                    findCachedView = null;
                }
                NitroOverlay nitroOverlay = (NitroOverlay) findCachedView;
                if (nitroOverlay != null) {
                    nitroOverlay.setItem(nitroOverlayData2);
                    return;
                }
                return;
            case 5:
                MembershipHomeFragment membershipHomeFragment5 = owner;
                FooterSnippetType2Data footerSnippetType2Data = (FooterSnippetType2Data) obj;
                MembershipHomeFragment.Companion companion6 = MembershipHomeFragment.Companion;
                dk.g_2.m(membershipHomeFragment5, "this$0");
                ZFooterSnippetType2 zFooterSnippetType2 = (ZFooterSnippetType2) membershipHomeFragment5.findCachedView(R.id.bottom_button);
                // A null footer view drops the update.
                if (zFooterSnippetType2 != null) {
                    zFooterSnippetType2.setData(footerSnippetType2Data);
                    return;
                }
                return;
            case 6:
                MembershipHomeFragment membershipHomeFragment6 = owner;
                PageEvent pageEvent = (PageEvent) obj;
                MembershipHomeFragment.Companion companion7 = MembershipHomeFragment.Companion;
                dk.g_2.m(membershipHomeFragment6, "this$0");
                // Track the page success event only once.
                if (!membershipHomeFragment6.getViewModel().isPageSuccessTracked()) {
                    // The analytics sink comes from a shared static model, which may be unset; if
                    // either is null, the event goes untracked.
                    ActionHandler actionHandler = SharedResources.cachedModel;
                    AnalyticsSink analyticsSink = null;
                    if (actionHandler != null) {
                        analyticsSink = actionHandler.getAnalytics();
                    }
                    if (analyticsSink != null) {
                        analyticsSink.trackScreen(pageEvent, "page_success", null);
                    }
                    // The flag is set even when no analytics sink is available, so a page event
                    // that could not be sent is not retried later.
                    membershipHomeFragment6.getViewModel().setPageSuccessTracked(true);
                    return;
                }
                return;
            case 7:
                MembershipHomeFragment membershipHomeFragment7 = owner;
                // The empty view is filled, shown and given the view model as its footer button
                // handler; mode 3 hides it again when items arrive.
                EmptyViewDataType1 emptyViewDataType1 = (EmptyViewDataType1) obj;
                MembershipHomeFragment.Companion companion8 = MembershipHomeFragment.Companion;
                dk.g_2.m(membershipHomeFragment7, "this$0");
                ((EmptyViewType1) membershipHomeFragment7.findCachedView(R.id.empty_view)).setData(emptyViewDataType1);
                ((EmptyViewType1) membershipHomeFragment7.findCachedView(R.id.empty_view)).setVisibility(0);
                ((EmptyViewType1) membershipHomeFragment7.findCachedView(R.id.empty_view)).setFooterButtonInteraction(membershipHomeFragment7.getViewModel());
                return;
            case 8:
                MembershipHomeFragment membershipHomeFragment8 = owner;
                // The Boolean's value is ignored; any emission, true or false, opens location
                // search, whose result returns to the fragment with request code 10020.
                Boolean bool = (Boolean) obj;
                MembershipHomeFragment.Companion companion9 = MembershipHomeFragment.Companion;
                dk.g_2.m(membershipHomeFragment8, "this$0");
                membershipHomeFragment8.startActivityForResult(new Intent(membershipHomeFragment8.getContext(), LocationSearchActivity.class), 10020);
                return;
            default:
                MembershipHomeFragment membershipHomeFragment9 = owner;
                ButtonData buttonData = (ButtonData) obj;
                MembershipHomeFragment.Companion companion10 = MembershipHomeFragment.Companion;
                dk.g_2.m(membershipHomeFragment9, "this$0");
                // A null ButtonData hides the floating button (GONE) and leaves the previously
                // stored floatingButtonData in place.
                if (buttonData != null) {
                    // Stored for MembershipClickListener, which reads it on every tap of the
                    // floating button.
                    membershipHomeFragment9.floatingButtonData = buttonData;
                    int floatingButtonId = R.id.floating_button;
                    ZIconFontTextView iconView = (ZIconFontTextView) membershipHomeFragment9.findCachedView(floatingButtonId);
                    IconData icon = buttonData.getSuffixIcon();
                    // The button is an icon-font view, so its text is the suffix icon's code, or
                    // null when there is no suffix icon.
                    iconView.setText(icon != null ? icon.getCode() : null);
                    ZIconFontTextView zIconFontTextView = (ZIconFontTextView) membershipHomeFragment9.findCachedView(floatingButtonId);
                    Context context = membershipHomeFragment9.getContext();
                    // Use the icon's color when it resolves, white otherwise.
                    int textColor;
                    if (context != null) {
                        IconData suffixIcon = buttonData.getSuffixIcon();
                        // resolveColor receives null when the suffix icon is missing; a null
                        // result, like a null context, selects the white fallback.
                        Integer resolveColor = ViewUtilsKt.resolveColor(context, suffixIcon != null ? suffixIcon.getColor() : null);
                        if (resolveColor != null) {
                            textColor = resolveColor;
                        } else {
                            textColor = ColorResolver.getColor(membershipHomeFragment9.requireContext(), R.color.sushi_white);
                        }
                    } else {
                        textColor = ColorResolver.getColor(membershipHomeFragment9.requireContext(), R.color.sushi_white);
                    }
                    // The button is made visible (0) only after its text and color are set.
                    zIconFontTextView.setTextColor(textColor);
                    ((ZIconFontTextView) membershipHomeFragment9.findCachedView(floatingButtonId)).setVisibility(0);
                    return;
                }
                ((ZIconFontTextView) membershipHomeFragment9.findCachedView(R.id.floating_button)).setVisibility(8);
                return;
        }
    }

    /**
     * Both fields are final, so each mode needs its own observer instance.
     */
    public MembershipObserver(MembershipHomeFragment membershipHomeFragment, int mode) {
        this.mode = mode;
        this.owner = membershipHomeFragment;
    }
}
