package membership.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.userMembership.view.MembershipListActivity;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves both pull-to-refresh and the overlay retry action; both paths end in fetchData.
 */
public final class MembershipOverlayListener implements NitroOverlay.OverlayRetryListener, SwipeRefreshLayout.OnRefreshListener {

    public final MembershipListActivity activity;

    public MembershipOverlayListener(MembershipListActivity membershipListActivity, int caseId) {
        this.activity = membershipListActivity;
    }

    @Override
    public void onRefresh() {
        MembershipListActivity membershipListActivity = this.activity;
        MembershipListActivity.Companion companion = MembershipListActivity.Companion;
        Intrinsics.checkNotNullParameter(membershipListActivity, "this$0");
        ((SwipeRefreshLayout) membershipListActivity.findCachedViewById(R.id.refresh_layout)).setRefreshing(false);
        membershipListActivity.fetchData();
    }

    @Override
    public void onRetry(NitroOverlayData nitroOverlayData) {
        MembershipListActivity membershipListActivity = this.activity;
        MembershipListActivity.Companion companion = MembershipListActivity.Companion;
        Intrinsics.checkNotNullParameter(membershipListActivity, "this$0");
        membershipListActivity.fetchData();
    }
}
