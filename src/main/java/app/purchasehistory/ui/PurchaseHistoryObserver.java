/*
 * Applies observed values to the purchase history activity's views, with one observer instance per
 * observed value, picked by type. The values cover the header title, the list items, the empty
 * state, the full-screen overlay, the load-more footer state and a signal that load-more failed.
 * The list branch reads the view model's request type to choose between replacing the list and
 * appending to it, so that type must be set before the list arrives. The activity's viewModel,
 * adapter and nitroOverlay must be assigned before any value that reads them arrives, or the
 * access throws.
 */
package app.purchasehistory.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.newbooking.booking.RequestType;
import com.elnenor.fitsosports.purchaseHistory.view.PurchaseHistoryActivity;
import com.elnenor.fitsosports.purchaseHistory.viewModel.PurchaseHistoryVM;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.data.action.HeaderData;
import com.elnenor.uikit.data.text.ZTextData;
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1;
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewType1;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.utils.ViewUtilsKt;
import com.elnenor.uikit.utils.rv.adapter.ItemListAdapter;
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchaseHistoryObserver implements Observer<Object> {
    // Selects which of the activity's observed values this instance handles
    public final int type;
    public final PurchaseHistoryActivity activity;

    /**
     * type picks the branch in onChanged. Values 0 to 4 have their own handling, and every other value
     * takes the default branch.
     */
    public PurchaseHistoryObserver(PurchaseHistoryActivity purchaseHistoryActivity, int type) {
        this.type = type;
        this.activity = purchaseHistoryActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The type is fixed in the constructor, so a given instance always handles the same kind
        // of value.
        switch (this.type) {
            case 0:
                HeaderData headerData = (HeaderData) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ZTextView zTextView = (ZTextView) this.activity.findViewById(R.id.tv_title);
                // The header's title, or null when the header itself is null, is wrapped through
                // ZTextData.Companion.create and bound to the tv_title view.
                ViewUtilsKt.bindTextViewDefaults(zTextView, ZTextData.Companion.create(26, headerData != null ? headerData.getTitle() : null, Integer.MIN_VALUE), 0, 2);
                return;
            case 1:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                PurchaseHistoryVM purchaseHistoryVM = this.activity.viewModel;
                if (purchaseHistoryVM == null) {
                    // Reading viewModel before the activity assigns it fails here with an
                    // uninitialised-property exception.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The request type decides how new items meet the old ones: NORMAL,
                // PULL_TO_REFRESH and REFRESH replace the whole list, while LOAD_MORE appends at
                // the current end. For example, with 20 items shown and a LOAD_MORE batch of 10,
                // insertion starts at index 20, leaving 30.
                RequestType requestType = purchaseHistoryVM.getRequestType();
                switch (requestType) {
                    case NORMAL:
                    case PULL_TO_REFRESH:
                        ItemListAdapter itemListAdapter = this.activity.adapter;
                        if (itemListAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // checkNotNullExpressionValue throws if the posted list is null, before
                        // the adapter is touched.
                        Intrinsics.checkNotNullExpressionValue(list, "it");
                        itemListAdapter.replaceItems(list);
                        break;
                    case LOAD_MORE:
                        UniversalAdapter universalAdapter = this.activity.adapter;
                        if (universalAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        Intrinsics.checkNotNullExpressionValue(list, "it");
                        universalAdapter.insertItems(list, universalAdapter.getItemCount());
                        break;
                    case REFRESH:
                        ItemListAdapter itemListAdapter2 = this.activity.adapter;
                        if (itemListAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        Intrinsics.checkNotNullExpressionValue(list, "it");
                        itemListAdapter2.replaceItems(list);
                        break;
                }
                // The list is made visible after every update, undoing the GONE set by the
                // empty-state branch.
                this.activity.findViewById(R.id.rcv_purchase_history).setVisibility(View.VISIBLE);
                return;
            case 2:
                // Empty state fills and shows the empty view, then hides the list with GONE.
                EmptyViewDataType1 emptyViewDataType1 = (EmptyViewDataType1) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ((EmptyViewType1) this.activity.findViewById(R.id.empty_view)).setData(emptyViewDataType1);
                // its bottom button's taps go to the view model, as the page footers' do
                ((EmptyViewType1) this.activity.findViewById(R.id.empty_view)).setFooterButtonInteraction(this.activity.viewModel);
                this.activity.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                this.activity.findViewById(R.id.rcv_purchase_history).setVisibility(View.GONE);
                return;
            case 3:
                NitroOverlayData nitroOverlayData = (NitroOverlayData) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // A null overlay value changes nothing, and the views keep whatever visibility
                // they had.
                if (nitroOverlayData != null) {
                    NitroOverlay<NitroOverlayData> nitroOverlay = this.activity.nitroOverlay;
                    if (nitroOverlay == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nitroOverlay");
                        throw null;
                    }
                    // The item is set before visibility is chosen, so the overlay holds current
                    // data whenever it is shown.
                    nitroOverlay.setItem(nitroOverlayData);
                    // Height 0 shows the refreshable content and hides the overlay; any other
                    // height hides the content behind a visible overlay.
                    if (nitroOverlayData.getHeight() == 0) {
                        this.activity.findViewById(R.id.refresh_layout).setVisibility(View.VISIBLE);
                        FrameLayout frameLayout = this.activity.nitroOverlay;
                        if (frameLayout != null) {
                            frameLayout.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("nitroOverlay");
                            throw null;
                        }
                    }
                    this.activity.findViewById(R.id.refresh_layout).setVisibility(View.GONE);
                    FrameLayout frameLayout2 = this.activity.nitroOverlay;
                    if (frameLayout2 != null) {
                        frameLayout2.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("nitroOverlay");
                        throw null;
                    }
                }
                return;
            case 4:
                UniversalAdapter.LoadMoreRequestState loadMoreRequestState = (UniversalAdapter.LoadMoreRequestState) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // A null state is ignored; otherwise the adapter updates its load-more footer,
                // with both extra arguments null.
                if (loadMoreRequestState != null) {
                    UniversalAdapter universalAdapter2 = this.activity.adapter;
                    if (universalAdapter2 != null) {
                        universalAdapter2.handleLoadMoreState(loadMoreRequestState, null, null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                return;
            default:
                // The payload carries no information; any emission marks load-more as failed
                // through the ERROR state.
                Void nothing = (Void) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                UniversalAdapter universalAdapter3 = this.activity.adapter;
                if (universalAdapter3 != null) {
                    universalAdapter3.handleLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR, null, null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
        }
    }
}
