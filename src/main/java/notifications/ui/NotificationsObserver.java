/*
 * Observes three live values for the notifications screen, chosen by kind. Kind 0 receives a page
 * of notifications. A NORMAL request builds a fresh adapter for the list, while any other request
 * type appends to the existing one; afterwards the loading-more flag is cleared and canLoadMore
 * records whether the page was full. Kind 1 receives overlay data and switches between showing the
 * list and showing the overlay. Any other kind receives a count and makes the right toolbar button
 * active or greyed out. Adapter, view model and overlay are late-initialised on the activity and
 * throw when read before they are set.
 */
package notifications.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.notifications.adapter.NotificationsAdapter;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.newbooking.booking.RequestType;
import com.elnenor.fitsosports.notifications.view.NotificationsActivity;
import com.elnenor.fitsosports.notifications.viewModel.NotificationVM;
import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.utils.AppResources;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NotificationsObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int kind;
    public final NotificationsActivity activity;

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                ArrayList arrayList = (ArrayList)object;
                int defaultValue = NotificationsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                NotificationVM notificationVM = this.activity.viewModel;
                if (notificationVM == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // For a NORMAL request, any earlier adapter is replaced by one built from this
                // page alone, so previously shown items are dropped.
                if (notificationVM.getRequestType() == RequestType.NORMAL) {
                    Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                    this.activity.adapter = new NotificationsAdapter(this.activity, arrayList, this.activity);
                    RecyclerView recyclerView = (RecyclerView)this.activity.findViewById(R.id.rcvNotification);
                    NotificationsAdapter notificationsAdapter = this.activity.adapter;
                    if (notificationsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    recyclerView.setAdapter(notificationsAdapter);
                } else {
                    // Other request types append to the adapter from an earlier load, so one must
                    // already exist or this throws.
                    NotificationsAdapter notificationsAdapter = this.activity.adapter;
                    if (notificationsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    notificationsAdapter.notifications.addAll(arrayList);
                    RecyclerView.Adapter adapter = this.activity.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The whole list is redrawn after appending, not only the newly added range.
                    adapter.notifyDataSetChanged();
                }
                this.activity.isLoadingMore = false;
                int size = arrayList.size();
                NotificationVM currentViewModel = this.activity.viewModel;
                if (currentViewModel != null) {
                    // A page counts as full when its size equals the view model's page count; with
                    // a page count of 20, a page of 20 items leaves canLoadMore true, while a page
                    // of 15 sets it false.
                    this.activity.canLoadMore = size == currentViewModel.getPageCount();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            case 1: {
                NitroOverlayData nitroOverlayData = (NitroOverlayData)object;
                int defaultValue = NotificationsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                NitroOverlay<NitroOverlayData> nitroOverlay = this.activity.nitroOverlay;
                if (nitroOverlay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nitroOverlay");
                    throw null;
                }
                // The overlay always takes the new data before any visibility is changed.
                nitroOverlay.setItem(nitroOverlayData);
                // A height of 0 shows the list and refresh layout and hides the overlay. Any other
                // height does the reverse.
                if (nitroOverlayData.getHeight() == 0) {
                    this.activity.findViewById(R.id.rcvNotification).setVisibility(View.VISIBLE);
                    this.activity.findViewById(R.id.refreshLayout).setVisibility(View.VISIBLE);
                    FrameLayout frameLayout = this.activity.nitroOverlay;
                    if (frameLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nitroOverlay");
                        throw null;
                    }
                    frameLayout.setVisibility(View.GONE);
                    return;
                }
                this.activity.findViewById(R.id.refreshLayout).setVisibility(View.GONE);
                this.activity.findViewById(R.id.rcvNotification).setVisibility(View.GONE);
                FrameLayout frameLayout = this.activity.nitroOverlay;
                if (frameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nitroOverlay");
                    throw null;
                }
                frameLayout.setVisibility(View.VISIBLE);
                return;
            }
            default: 
        }
        Integer count = (Integer)object;
        int defaultValue = NotificationsActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // A null count changes nothing and leaves the button as it was; a count of 3 turns it red
        // and clickable, while 0 or a negative count turns it grey and unclickable.
        if (count != null) {
            if (count.intValue() > 0) {
                ((ZButton)this.activity.findViewById(R.id.right_button)).setButtonColor(AppResources.getColor(R.color.sushi_red_500));
                this.activity.findViewById(R.id.right_button).setClickable(true);
            } else {
                ((ZButton)this.activity.findViewById(R.id.right_button)).setButtonColor(AppResources.getColor(R.color.sushi_grey_400));
                this.activity.findViewById(R.id.right_button).setClickable(false);
            }
        }
    }

    public NotificationsObserver(NotificationsActivity notificationsActivity, int kind) {
        this.kind = kind;
        this.activity = notificationsActivity;
    }
}
