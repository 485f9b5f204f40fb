/*
 * Click handler for a cart image-text snippet, where id chooses the button: id 0 handles the title
 * button and any other id the right button. Both paths first send that button's data to an
 * analytics sink taken from a shared cached model, when both the model and its sink exist. Each
 * path then passes the snippet's current data to the matching interaction callback.
 */
package app.ui.cartimagetext;

import android.view.View;

import com.elnenor.uikit.organisms.snippets.imagetext.cartimagetext1.CartImageTextType1;
import com.elnenor.uikit.organisms.snippets.imagetext.cartimagetext1.CartImageTextTypeData;

import kotlin.jvm.internal.Intrinsics;

import shared.SharedResources;
import app.action.AnalyticsSink;
import tracking.PageEvent;
import app.action.ActionHandler;

public final class CartImageClickListener implements View.OnClickListener {
    public final int id;
    public final CartImageTextType1 owner;

    @Override public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // The cached model is shared and may be null, in which case tracking is skipped
                // but the interaction still runs.
                ActionHandler communicator = SharedResources.cachedModel;
                AnalyticsSink sink;
                if (communicator != null) {
                    sink = communicator.getAnalytics();
                } else {
                    sink = null;
                }
                if (sink != null) {
                    CartImageTextTypeData data = this.owner.getCurrentData();
                    // Only the first argument carries data, which is the title button, or null
                    // when the snippet has no data.
                    sink.trackPurchase((PageEvent) (data != null ? data.getTitleButton() : null), null, null, null);
                }
                var interaction = this.owner.getInteraction();
                if (interaction != null) {
                    interaction.onTitleButtonClick(this.owner.getCurrentData());
                }
                return;
            }
        }
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        ActionHandler communicator = SharedResources.cachedModel;
        AnalyticsSink sink;
        if (communicator != null) {
            sink = communicator.getAnalytics();
        } else {
            sink = null;
        }
        if (sink != null) {
            CartImageTextTypeData data = this.owner.getCurrentData();
            // Works like the title path but tracks the right button's data.
            sink.trackPurchase((PageEvent) (data != null ? data.getButtonData() : null), null, null, null);
        }
        var interaction = this.owner.getInteraction();
        if (interaction != null) {
            interaction.onRightButtonClick(this.owner.getCurrentData());
        }
    }

    public CartImageClickListener(CartImageTextType1 owner, int id) {
        this.id = id;
        this.owner = owner;
    }
}
