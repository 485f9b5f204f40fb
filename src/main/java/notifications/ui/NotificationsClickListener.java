/*
 * Click listener for the notifications screen with two behaviours picked by kind. Kind 0 sends a
 * back press through the activity's back dispatcher. Any other kind marks every notification in
 * the adapter as read, redraws the list and hands the same list to the view model. The adapter and
 * view model are late-initialised activity properties, so the mark-all path throws if either is
 * still unset.
 */
package notifications.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.notifications.adapter.NotificationsAdapter;

import com.elnenor.fitsosports.notifications.data.NotificationContent;
import com.elnenor.fitsosports.notifications.view.NotificationsActivity;
import com.elnenor.fitsosports.notifications.viewModel.NotificationVM;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class NotificationsClickListener implements View.OnClickListener {
    // Selects which click behaviour this instance handles.
    public final int kind;
    public final NotificationsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int defaultValue = NotificationsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: 
        }
        int defaultValue = NotificationsActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        NotificationsAdapter notificationsAdapter = this.activity.adapter;
        if (notificationsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Each item is set read in place, so the adapter already holds the new state before it is
        // redrawn and before the view model is told.
        Iterable notifications = notificationsAdapter.notifications;
        int index = 0;
        for (Object item : notifications) {
            int nextIndex = index + 1;
            // The index only guards against counting past the int range and is not otherwise used.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((NotificationContent) item).setRead(Boolean.TRUE);
            index = nextIndex;
        }
        RecyclerView.Adapter adapter = this.activity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.notifyDataSetChanged();
        NotificationVM notificationVM = this.activity.viewModel;
        if (notificationVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The view model receives the same list the adapter holds, now with every item marked
        // read.
        notificationVM.markAllReadNotification(notificationsAdapter.notifications);
    }

    public NotificationsClickListener(NotificationsActivity notificationsActivity, int kind) {
        this.kind = kind;
        this.activity = notificationsActivity;
    }
}
