/*
 * Handles three click targets on a bound item view, chosen by type: 0 for the item itself, 1 for
 * its button and any other value for its right icon. Each path reads the bound data from the
 * owning holder at click time, finds the relevant click action and, when one exists, passes it
 * with the bound data to the holder's listener. Item and button clicks are also reported to the
 * shared analytics sink when there is one; icon clicks are not.
 */
package app.zalvorix;

import android.view.View;

import com.elnenor.uikit.zalvorix.ZalvoRixData;
import com.elnenor.uikit.data.action.ActionItemData;
import com.elnenor.uikit.data.button.ButtonData;
import com.elnenor.uikit.data.text.ZIconData;
import com.elnenor.uikit.organisms.BaseTrackingData;

import app.action.ActionHandler;
import app.action.AnalyticsSink;
import tracking.PageEvent;
import checks.NullChecks;
import shared.SharedResources;

public final class ZalvoRixClickListener implements View.OnClickListener {
    public final int type;
    public final ZalvoRixViewHolder owner;

    public ZalvoRixClickListener(ZalvoRixViewHolder zalvoRixViewHolder, int type) {
        this.type = type;
        owner = zalvoRixViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 is handled in the outer else at the end and type 1 in the inner else, while all
        // other values take the icon path first.
        if (type != 0) {
            if (type != 1) {
                NullChecks.checkNotNullParameter(owner, "this$0");
                ZalvoRixData zalvoRixData = owner.getBoundData();
                ZIconData rightIcon = zalvoRixData == null ? null : zalvoRixData.getRightIcon();
                if (rightIcon == null) {
                    return;
                }
                // A missing icon or icon action ends the click silently, with no listener call and
                // no fallback.
                ActionItemData clickAction = rightIcon.getClickAction();
                if (clickAction == null) {
                    return;
                }
                ZalvoRixActionListener zalvoRixActionListener = owner.getListener();
                if (zalvoRixActionListener != null) {
                    // The bound data is read again for the listener instead of reusing the earlier
                    // value.
                    ZalvoRixData zalvoRixData2 = owner.getBoundData();
                    NullChecks.checkNotNull(zalvoRixData2);
                    zalvoRixActionListener.onActionClicked(zalvoRixData2, clickAction);
                    return;
                }
                return;
            } else {
                NullChecks.checkNotNullParameter(owner, "this$0");
                ZalvoRixData zalvoRixData3 = owner.getBoundData();
                ButtonData button = zalvoRixData3 == null ? null : zalvoRixData3.getButton();
                ActionItemData clickAction2 = button == null ? null : button.getClickAction();
                // Without a button action or an analytics sink, the click falls through to the root view
                if (clickAction2 != null) {
                    ZalvoRixActionListener zalvoRixActionListener2 = owner.getListener();
                    if (zalvoRixActionListener2 != null) {
                        ZalvoRixData zalvoRixData4 = owner.getBoundData();
                        NullChecks.checkNotNull(zalvoRixData4);
                        zalvoRixActionListener2.onActionClicked(zalvoRixData4, clickAction2);
                    }
                    ActionHandler actionHandler = SharedResources.cachedModel;
                    AnalyticsSink analytics = actionHandler == null ? null : actionHandler.getAnalytics();
                    if (analytics != null) {
                        ZalvoRixData buttonOwner = owner.getBoundData();
                        ButtonData buttonTracking;
                        // The tracked object is the bound data when it has a button whose tracking
                        // data is empty, and otherwise the button itself. With no bound data or no
                        // button this yields null, which is still passed to trackPurchase.
                        BaseTrackingData trackingData = (buttonOwner == null || (buttonTracking = buttonOwner.getButton()) == null || !buttonTracking.isTrackingDataEmpty()) ? owner.getBoundData() != null ? owner.getBoundData().getButton() : null : owner.getBoundData();
                        analytics.trackPurchase((PageEvent) trackingData, null, null, null);
                        return;
                    }
                }
                // This also runs after a listener call when no analytics sink exists, so the root
                // view's own click handling follows the button action.
                owner.getRoot().callOnClick();
                return;
            }
        } else {
            NullChecks.checkNotNullParameter(owner, "this$0");
            ZalvoRixData zalvoRixData5 = owner.getBoundData();
            ActionItemData clickAction3 = zalvoRixData5 != null ? zalvoRixData5.getClickAction() : null;
            if (clickAction3 == null) {
                return;
            }
            ZalvoRixActionListener zalvoRixActionListener3 = owner.getListener();
            if (zalvoRixActionListener3 != null) {
                ZalvoRixData zalvoRixData6 = owner.getBoundData();
                NullChecks.checkNotNull(zalvoRixData6);
                zalvoRixActionListener3.onActionClicked(zalvoRixData6, clickAction3);
            }
            ActionHandler actionHandler2 = SharedResources.cachedModel;
            AnalyticsSink analytics2 = actionHandler2 == null ? null : actionHandler2.getAnalytics();
            if (analytics2 != null) {
                // Item clicks track the bound data itself and never fall back to the root view,
                // unlike the button path.
                analytics2.trackPurchase((PageEvent) owner.getBoundData(), null, null, null);
            }
        }
    }
}
