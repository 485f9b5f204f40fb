/*
 * Applies values observed from the cancellable member-selection view model to the sheet's views,
 * with one payload type per kind fixed at construction. Kinds 0 and 3 work through the shared list
 * adapter. Kinds 1, 2, 4, 7 and the default bind the header, footer, overlay, guest snippet and
 * error text, and kind 5 ends the flow on error. Kind 6 rewrites the selected and selectable flags
 * of every buddy item in the guest snippet's list, then asks the view model to refresh the bottom
 * button so it reflects the new flags.
 */
package com.elnenor.fitsosports.bookings.selectMembers.view;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.atom.ZSeparator;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.data.action.HeaderData;
import com.elnenor.uikit.data.text.TextData;
import com.elnenor.uikit.data.text.ZTextData;
import com.elnenor.uikit.torlaNia.type23.FImageTextSnippetDataType23;
import com.elnenor.uikit.torlaNia.type23.FImageTextSnippetType23;
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data;
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.snippets.BuddyItemSnippetData;
import com.elnenor.uikit.utils.ViewUtilsKt;
import com.elnenor.uikit.utils.rv.adapter.ItemListAdapter;
import com.elnenor.uikit.utils.rv.data.UniversalRvData;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ui.callbacks.AdapterRefreshListener;

public final class CancellableSheetObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int kind;
    /**
     * Sheet whose cached views and view model the branches use; cases 0 and 3 need only its
     * base-sheet adapter.
     */
    public final CancellableSelectMemberSheet sheet;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                BaseSelectMembersBottomSheet bottomSheet = (BaseSelectMembersBottomSheet) this.sheet;
                AdapterRefreshListener adapterRefreshListener = (AdapterRefreshListener) obj;
                if (adapterRefreshListener != null) {
                    // A null listener means no refresh is requested; otherwise the listener gets
                    // the sheet's adapter with TRUE as its flag.
                    adapterRefreshListener.onAdapterRefresh(bottomSheet.getAdapter(), Boolean.TRUE);
                    return;
                }
                return;
            }
            case 1: {
                CancellableSelectMemberSheet bottomSheet = (CancellableSelectMemberSheet) this.sheet;
                HeaderData headerData = (HeaderData) obj;
                ZTextView zTextView = (ZTextView) bottomSheet.findCachedView(R.id.header_title);
                ZTextData.Companion textDataCompanion = ZTextData.Companion;
                // Only the header's title is bound; the rest of HeaderData is ignored.
                ViewUtilsKt.bindTextViewDefaults(zTextView, ZTextData.Companion.fromTextData(25, headerData.getTitle()));
                return;
            }
            case 2: {
                CancellableSelectMemberSheet bottomSheet = (CancellableSelectMemberSheet) this.sheet;
                FooterSnippetType2Data footerSnippetType2Data = (FooterSnippetType2Data) obj;
                ((ZFooterSnippetType2) bottomSheet.findCachedView(R.id.bottom_button)).setData(footerSnippetType2Data);
                return;
            }
            case 3: {
                BaseSelectMembersBottomSheet bottomSheet = (BaseSelectMembersBottomSheet) this.sheet;
                List list = (List) obj;
                ItemListAdapter adapter = bottomSheet.getAdapter();
                // The whole adapter list is replaced by the emitted list rather than merged with
                // it.
                adapter.replaceItems(list);
                return;
            }
            case 4: {
                CancellableSelectMemberSheet bottomSheet = (CancellableSelectMemberSheet) this.sheet;
                NitroOverlayData nitroOverlayData = (NitroOverlayData) obj;
                // A height of 0 hides the overlay entirely; any other height shows it and hands it
                // the data.
                if (nitroOverlayData.getHeight() == 0) {
                    ((NitroOverlay) bottomSheet.findCachedView(R.id.nitro_overlay)).setVisibility(View.GONE);
                    return;
                }
                ((NitroOverlay) bottomSheet.findCachedView(R.id.nitro_overlay)).setVisibility(View.VISIBLE);
                NitroOverlay nitroOverlay = (NitroOverlay) bottomSheet.findCachedView(R.id.nitro_overlay);
                if (!(nitroOverlay instanceof NitroOverlay)) {
                    nitroOverlay = null;
                }
                if (nitroOverlay != null) {
                    nitroOverlay.setItem(nitroOverlayData);
                    return;
                }
                return;
            }
            case 5: {
                CancellableSelectMemberSheet bottomSheet = (CancellableSelectMemberSheet) this.sheet;
                Boolean isError = (Boolean) obj;
                // Only TRUE finishes the sheet, and the call runs on the UI thread. FALSE is
                // ignored, and so is TRUE when the sheet has no activity.
                if (isError.booleanValue()) {
                    Activity activity = bottomSheet.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(bottomSheet::onFinished);
                        return;
                    }
                    return;
                }
                return;
            }
            case 6: {
                CancellableSelectMemberSheet bottomSheet = (CancellableSelectMemberSheet) this.sheet;
                String selection = (String) obj;
                FImageTextSnippetType23 fImageTextSnippetType23 = (FImageTextSnippetType23) bottomSheet.findCachedView(R.id.guest_data);
                // Fails at once with NullPointerException if the guest snippet view is not in the
                // layout.
                Objects.requireNonNull(fImageTextSnippetType23);
                Iterator<UniversalRvData> iterator = fImageTextSnippetType23.getAdapter().getItems().iterator();
                // index follows the adapter position of the current item, so the matching row can
                // be redrawn.
                int index = 0;
                while (iterator.hasNext()) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        // Index overflow while iterating.
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    UniversalRvData next = iterator.next();
                    if (next instanceof BuddyItemSnippetData) {
                        // The hash cases only narrow the candidate and equals confirms the exact
                        // string; any other selection value leaves the item untouched.
                        switch (selection.hashCode()) {
                            case 329924304:
                                if (selection.equals("deselected_owner")) {
                                    ((BuddyItemSnippetData) next).setSelectable(Boolean.TRUE);
                                    break;
                                }
                                break;
                            case 718063711:
                                if (selection.equals("deselected_cancel_all")) {
                                    // Cancel-all undone: every buddy is unselected and made
                                    // selectable.
                                    BuddyItemSnippetData buddyItemSnippetData = (BuddyItemSnippetData) next;
                                    buddyItemSnippetData.setSelected(Boolean.FALSE);
                                    buddyItemSnippetData.setSelectable(Boolean.TRUE);
                                    break;
                                }
                                break;
                            case 1888946780:
                                if (selection.equals("cancel_all")) {
                                    // Cancel all: every buddy is marked selected and made
                                    // unselectable, so it cannot be toggled on its own.
                                    BuddyItemSnippetData buddyItemSnippetData = (BuddyItemSnippetData) next;
                                    buddyItemSnippetData.setSelected(Boolean.TRUE);
                                    buddyItemSnippetData.setSelectable(Boolean.FALSE);
                                    break;
                                }
                                break;
                        }
                    }
                    // Every position is refreshed, including non-buddy items and items whose flags
                    // did not change; for example, a list of 3 items gives notifyItemChanged(0),
                    // (1) and (2).
                    RecyclerView.Adapter adapter = fImageTextSnippetType23.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemChanged(index);
                    }
                    index = nextIndex;
                }
                // Runs after all flags are updated, so the button state is worked out from the
                // final selection.
                bottomSheet.getViewModel().updateBottomButton();
                return;
            }
            case 7: {
                CancellableSelectMemberSheet bottomSheet = (CancellableSelectMemberSheet) this.sheet;
                FImageTextSnippetDataType23 fImageTextSnippetDataType23 = (FImageTextSnippetDataType23) obj;
                ((FImageTextSnippetType23) bottomSheet.findCachedView(R.id.guest_data)).setData(fImageTextSnippetDataType23);
                ((FImageTextSnippetType23) bottomSheet.findCachedView(R.id.guest_data)).setSnippetInteraction(bottomSheet.getViewModel());
                // The separator is shown only when guest data is present.
                if (fImageTextSnippetDataType23 == null) {
                    ((ZSeparator) bottomSheet.findCachedView(R.id.separator)).setVisibility(View.GONE);
                } else {
                    ((ZSeparator) bottomSheet.findCachedView(R.id.separator)).setVisibility(View.VISIBLE);
                }
                return;
            }
            // Handles any kind above 7 by passing the error text to the guest snippet.
            default: {
                CancellableSelectMemberSheet bottomSheet = (CancellableSelectMemberSheet) this.sheet;
                TextData textData = (TextData) obj;
                ((FImageTextSnippetType23) bottomSheet.findCachedView(R.id.guest_data)).setErrorData(textData);
                return;
            }
        }
    }

    public CancellableSheetObserver(CancellableSelectMemberSheet cancellableSelectMemberSheet, int kind) {
        this.kind = kind;
        this.sheet = cancellableSelectMemberSheet;
    }
}
