/*
 * Reloads purchase history from two triggers: a swipe-to-refresh gesture and the retry action on
 * the full-screen overlay. Both paths end in the activity's loadPurchaseHistory.
 */
package app.purchasehistory.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.purchaseHistory.view.PurchaseHistoryActivity;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseHistoryRefreshListener implements NitroOverlay.OverlayRetryListener, SwipeRefreshLayout.OnRefreshListener {
    public final PurchaseHistoryActivity activity;

    public PurchaseHistoryRefreshListener(PurchaseHistoryActivity purchaseHistoryActivity, int type) {
        this.activity = purchaseHistoryActivity;
    }

    @Override
    public void onRefresh() {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        ((SwipeRefreshLayout) this.activity.findViewById(R.id.refresh_layout)).setRefreshing(false);
        this.activity.loadPurchaseHistory();
    }

    @Override // com.elnenor.uikit.overlay.NitroOverlay.OverlayRetryListener
    public void onRetry(NitroOverlayData nitroOverlayData) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // A retry reloads the same way a swipe does, without touching the spinner.
        this.activity.loadPurchaseHistory();
    }
}
