/*
 * One Observer class whose behaviour is fixed by the type given at construction, so each instance
 * handles one kind of value published for a RefundMembershipBottomSheet. The value can close the
 * host activity, refill the reasons list, switch the content between an overlay and the list with
 * its footer, show a toast, bind or hide the header, set footer data, or start the next
 * bottom-sheet activity from a refund response. Every view lookup goes through the sheet's
 * findViewCached, so values should arrive only while the sheet's views exist.
 */
package com.elnenor.fitsosports.refund;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.atom.ZTouchInterceptRecyclerView;
import com.elnenor.uikit.data.text.ZTextData;
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data;
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.utils.rv.data.TitleRvData;
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.TitleViewHolder;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class RefundObserver implements Observer {
    // Selects which of the bottom sheet's observed values this instance handles
    public final int type;
    public final RefundMembershipBottomSheet bottomSheet;

    /**
     * Types 0 to 5 pick a branch in onChanged; any other value falls through to the default
     * branch, which expects a RefundResponse.
     */
    public RefundObserver(RefundMembershipBottomSheet bottomSheet, int type) {
        this.type = type;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onChanged(Object obj) {
        FooterSnippetType2Data footerData = null;
        NitroOverlay nitroOverlay = null;
        switch (this.type) {
            case 0: {
                // The emitted value is ignored here. The activity is finished only when the view
                // model is not in cancel mode, and nothing happens if the sheet has no activity.
                if (!this.bottomSheet.getViewModel().isCancel()) {
                    Activity activity = this.bottomSheet.getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                List reasons = (List) obj;
                // A null list leaves the adapter's current items in place.
                if (reasons != null) {
                    this.bottomSheet.getAdapter().replaceItems(reasons);
                    return;
                }
                return;
            }
            case 2: {
                NitroOverlayData overlayData = (NitroOverlayData) obj;
                // A height of 0 shows the footer and list. Any other height makes
                // them INVISIBLE, so they keep their layout space while the overlay shows.
                if (overlayData.getHeight() == 0) {
                    ((ZFooterSnippetType2) this.bottomSheet.findViewCached(R.id.footer)).setVisibility(View.VISIBLE);
                    ((ZTouchInterceptRecyclerView) this.bottomSheet.findViewCached(R.id.recyclerView)).setVisibility(View.VISIBLE);
                } else {
                    ((ZFooterSnippetType2) this.bottomSheet.findViewCached(R.id.footer)).setVisibility(View.INVISIBLE);
                    ((ZTouchInterceptRecyclerView) this.bottomSheet.findViewCached(R.id.recyclerView)).setVisibility(View.INVISIBLE);
                }
                View overlayView = this.bottomSheet.findViewCached(R.id.nitroOverlay);
                // The instanceof test is also false for a null view, so setItem is skipped when no
                // overlay view is found.
                if (overlayView instanceof NitroOverlay) {
                    nitroOverlay = (NitroOverlay) overlayView;
                }
                if (nitroOverlay != null) {
                    nitroOverlay.setItem(overlayData);
                    return;
                }
                return;
            }
            case 3: {
                String message = (String) obj;
                // The toast uses the sheet's activity as its context.
                Toast.makeText(this.bottomSheet.getActivity(), message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 4: {
                if (obj instanceof TitleRvData) {
                    TitleRvData titleRvData = (TitleRvData) obj;
                    ZTextData.Companion textDataCompanion = ZTextData.Companion;
                    // Whatever text data came in is overwritten with one rebuilt from the title
                    // data, passing the fixed argument 25, before binding.
                    titleRvData.setTextData(textDataCompanion.fromTextData(25, titleRvData.getTitleData()));
                    View headerView = this.bottomSheet.findViewCached(R.id.header);
                    // A fresh TitleViewHolder wraps the header view on each value, so the header
                    // is bound without an adapter.
                    new TitleViewHolder(headerView, null).bind(titleRvData);
                    return;
                }
                // Any value that is not TitleRvData, null included, hides the header.
                this.bottomSheet.findViewCached(R.id.header).setVisibility(View.GONE);
                return;
            }
            case 5: {
                ZFooterSnippetType2 footerView = (ZFooterSnippetType2) this.bottomSheet.findViewCached(R.id.footer);
                if (obj instanceof FooterSnippetType2Data) {
                    footerData = (FooterSnippetType2Data) obj;
                }
                // footerData stays null for a null value or any other type, so setData receives
                // null in those cases.
                footerView.setData(footerData);
                return;
            }
            default: {
                RefundResponse refundResponse = (RefundResponse) obj;
                if (refundResponse != null) {
                    Context context = this.bottomSheet.getContext();
                    if (context != null) {
                        BaseBottomSheetActivity.Companion activityCompanion = BaseBottomSheetActivity.Companion;
                        // The launch map holds three entries: the sheet type, the response, and
                        // the pills selected in the view model at this moment.
                        Pair[] pairs = new Pair[3];
                        pairs[0] = new Pair("type", "cancel_bottom_sheet");
                        pairs[1] = new Pair("data", refundResponse);
                        List currentlySelectedPills = this.bottomSheet.getViewModel().getCurrentlySelectedPills();
                        pairs[2] = new Pair("cancel_reasons", currentlySelectedPills);
                        activityCompanion.start(context, MapsKt.hashMapOf(pairs), "refund_membership_bottom_sheet");
                        // The current activity is finished only after the next one is started. A
                        // null context skips both steps.
                        Activity activity = this.bottomSheet.getActivity();
                        if (activity != null) {
                            activity.finish();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
