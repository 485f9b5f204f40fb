/*
 * Routes LiveData values of the membership detail activity to a branch chosen by callbackType: 0
 * tracks a one-time page_success event, 1 sets the page title, 2 fills and shows the footer, 3
 * loads the list and shows the recycler, 4 updates the overlay, and any other value refetches the
 * membership detail. Branches read and write the activity's fields (hasScrolled, adapter, overlay,
 * viewModel) directly, so the activity must have set them up before its LiveData emits. Each
 * branch casts the Object to the type it expects.
 */
package com.elnenor.fitsosports.membershipDetail.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.membershipDetail.data.MembershipDetailHeaderData;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.data.text.ZTextData;
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data;
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.utils.ViewUtilsKt;
import com.elnenor.uikit.utils.rv.adapter.ItemListAdapter;

import app.action.ActionHandler;
import app.action.AnalyticsSink;
import tracking.PageEvent;
import shared.SharedResources;

import java.util.List;

/** LiveData observer of the membership detail screen; {@code callbackType} selects the handled data. */
public final class MembershipDetailActivityCallback implements Observer {
    public final int callbackType;
    public final MembershipDetailActivity activity;

    public MembershipDetailActivityCallback(MembershipDetailActivity membershipDetailActivity, int i) {
        this.callbackType = i;
        this.activity = membershipDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.callbackType) {
            case 0: {
                PageEvent pageEvent = (PageEvent) obj;
                // The page success event is tracked only once
                if (!activity.hasScrolled) {
                    ActionHandler cachedModel = SharedResources.cachedModel;
                    AnalyticsSink analyticsSink = cachedModel != null ? cachedModel.getAnalytics() : null;
                    if (analyticsSink != null) {
                        analyticsSink.trackScreen(pageEvent, "page_success", null);
                    }
                    // The flag is set even when no analytics sink was found, so later events are
                    // skipped whether or not anything was tracked.
                    activity.hasScrolled = true;
                    break;
                }
                break;
            }
            case 1: {
                MembershipDetailHeaderData membershipDetailHeaderData = (MembershipDetailHeaderData) obj;
                ViewUtilsKt.bindTextViewDefaults((ZTextView) activity.findCachedView(R.id.page_title), ZTextData.Companion.fromTextData(26, membershipDetailHeaderData.getPageTitle()), 0, 2);
                break;
            }
            case 2: {
                // The footer gets its data before it is made visible, and the activity's view
                // model is passed as its interaction target.
                FooterSnippetType2Data footerSnippetType2Data = (FooterSnippetType2Data) obj;
                ((ZFooterSnippetType2) activity.findCachedView(R.id.footer)).setData(footerSnippetType2Data);
                ((ZFooterSnippetType2) activity.findCachedView(R.id.footer)).setVisibility(View.VISIBLE);
                ((ZFooterSnippetType2) activity.findCachedView(R.id.footer)).setInteraction(activity.viewModel);
                break;
            }
            case 3: {
                List listData = (List) obj;
                ItemListAdapter itemListAdapter = activity.adapter;
                // replaceItems swaps in the whole new list rather than appending; the recycler is
                // shown only after the items are in place.
                itemListAdapter.replaceItems(listData);
                ((RecyclerView) activity.findCachedView(R.id.rcv_membership_detail)).setVisibility(View.VISIBLE);
                RecyclerView recyclerView = (RecyclerView) activity.findCachedView(R.id.rcv_membership_detail);
                // ExpandedHeightUpdater runs only after the recycler has been laid out, so it
                // works on the layout produced for the new items.
                ViewUtilsKt.runWhenRecyclerLaidOut(recyclerView, () -> { new ExpandedHeightUpdater(activity).invoke(recyclerView); return kotlin.Unit.INSTANCE; });
                break;
            }
            case 4: {
                NitroOverlayData nitroOverlayData = (NitroOverlayData) obj;
                // A null overlay value returns with nothing changed.
                if (nitroOverlayData != null) {
                    NitroOverlay<NitroOverlayData> overlay = activity.overlay;
                    overlay.setItem(nitroOverlayData);
                    // Height 0 hides the overlay frame and any other height shows it; the item is
                    // set before either case.
                    if (nitroOverlayData.getHeight() == 0) {
                        FrameLayout layout = activity.overlay;
                        layout.setVisibility(View.GONE);
                    } else {
                        FrameLayout layout = activity.overlay;
                        layout.setVisibility(View.VISIBLE);
                    }
                    break;
                } else {
                    return;
                }
            }
            default: {
                // Every callbackType other than 0 to 4 ignores the value and reloads the detail.
                activity.fetchMembershipDetail();
                return;
            }
        }
    }
}
