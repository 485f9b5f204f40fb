/*
 * Lets the membership list activity refetch data from two triggers, a pull-to-refresh gesture and
 * the overlay's retry action; both call the activity's fetchData.
 */
package membership.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.userMembership.view.MembershipListActivity;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipOverlayListener implements NitroOverlay.OverlayRetryListener, SwipeRefreshLayout.OnRefreshListener {

    public final MembershipListActivity activity;

    public MembershipOverlayListener(MembershipListActivity membershipListActivity, int caseId) {
        this.activity = membershipListActivity;
    }

    @Override
    public void onRefresh() {
        MembershipListActivity.Companion companion = MembershipListActivity.Companion;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        ((SwipeRefreshLayout) this.activity.findCachedViewById(R.id.refresh_layout)).setRefreshing(false);
        this.activity.fetchData();
    }

    @Override
    public void onRetry(NitroOverlayData nitroOverlayData) {
        MembershipListActivity.Companion companion = MembershipListActivity.Companion;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // The overlay data passed in is ignored; retry simply refetches everything.
        this.activity.fetchData();
    }
}
