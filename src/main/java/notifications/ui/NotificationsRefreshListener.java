/*
 * Handles both the swipe-to-refresh gesture and the overlay's retry button on the notifications
 * screen by asking the view model to fetch notifications again. The view model is a
 * late-initialised activity property, so either callback throws if it is still unset.
 */
package notifications.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.notifications.view.NotificationsActivity;
import com.elnenor.fitsosports.notifications.viewModel.NotificationVM;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsRefreshListener
implements SwipeRefreshLayout.OnRefreshListener,
NitroOverlay.OverlayRetryListener {
    public final NotificationsActivity activity;

    public NotificationsRefreshListener(NotificationsActivity notificationsActivity, int kind) {
        this.activity = notificationsActivity;
    }

    @Override
    public void onRefresh() {
        int defaultValue = NotificationsActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        ((SwipeRefreshLayout)this.activity.findViewById(R.id.refreshLayout)).setRefreshing(false);
        NotificationVM notificationVM = this.activity.viewModel;
        if (notificationVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        notificationVM.getNotifications();
    }

    @Override
    public void onRetry(NitroOverlayData nitroOverlayData) {
        int defaultValue = NotificationsActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        NotificationVM notificationVM = this.activity.viewModel;
        if (notificationVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        notificationVM.getNotifications();
    }
}
