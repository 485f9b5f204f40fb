/*
 * Handles clicks on a purchase widget snippet, with kind choosing the behaviour. With kind 0, a
 * click on the renew button first reports the bottom container's button data to the analytics
 * sink, if the statically cached model provides one. It then passes the same button data to the
 * widget's interaction listener. Any other kind passes the whole snippet data to the listener's
 * purchase callback. When no listener is set, the click does nothing beyond the analytics call.
 */
package app.purchase.widget;

import android.view.View;

import com.elnenor.uikit.data.button.ButtonData;
import com.elnenor.uikit.organisms.snippets.imagetext.purchaseType3.BottomContainer;
import com.elnenor.uikit.organisms.snippets.imagetext.purchaseType3.PurchaseWidgetSnippetDataType3;
import com.elnenor.uikit.organisms.snippets.imagetext.purchaseType3.PurchaseWidgetSnippetType3;

import app.action.ActionHandler;
import app.action.AnalyticsSink;
import kotlin.jvm.internal.Intrinsics;
import shared.SharedResources;

public final class PurchaseWidgetClickListener implements View.OnClickListener {
    // 0: renew button of the bottom container, otherwise: the whole snippet
    public final int kind;
    public final PurchaseWidgetSnippetType3 widget;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int defaultIndex = PurchaseWidgetSnippetType3.DEFAULT_INDEX;
                // Throws NullPointerException naming "this$0" if the listener was built without a
                // widget.
                Intrinsics.checkNotNullParameter(this.widget, "this$0");
                ActionHandler actionHandler = SharedResources.cachedModel;
                // Analytics depends on shared static state: when SharedResources.cachedModel is
                // unset or returns no sink, tracking is skipped and the renew callback still runs.
                AnalyticsSink analytics = actionHandler != null ? actionHandler.getAnalytics() : null;
                if (analytics != null) {
                    PurchaseWidgetSnippetDataType3 snippetData = this.widget.getSnippetData();
                    BottomContainer bottomContainer = snippetData != null ? snippetData.getBottomContainer() : null;
                    // The button data becomes null when either the snippet data or its bottom
                    // container is missing; the three trailing arguments are always null.
                    analytics.trackPurchase(bottomContainer != null ? bottomContainer.getButtonData() : null, null, null, null);
                }
                PurchaseWidgetSnippetType3.InteractionListener interactionListener = this.widget.getInteraction();
                if (interactionListener != null) {
                    // Snippet data is read from the widget again at this point, with the same null
                    // fallbacks, so the listener gets whatever the widget holds after tracking.
                    PurchaseWidgetSnippetDataType3 renewSnippetData = this.widget.getSnippetData();
                    BottomContainer renewBottomContainer = renewSnippetData == null ? null : renewSnippetData.getBottomContainer();
                    interactionListener.onRenewButtonClicked(renewBottomContainer != null ? renewBottomContainer.getButtonData() : null);
                    return;
                }
                return;
            default:
                int index = PurchaseWidgetSnippetType3.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.widget, "this$0");
                PurchaseWidgetSnippetType3.InteractionListener listener = this.widget.getInteraction();
                if (listener != null) {
                    // The snippet data is forwarded as is and may be null.
                    listener.onPurchaseSnippetClicked(this.widget.getSnippetData());
                    return;
                }
                return;
        }
    }

    public PurchaseWidgetClickListener(PurchaseWidgetSnippetType3 purchaseWidgetSnippetType3, int kind) {
        this.kind = kind;
        this.widget = purchaseWidgetSnippetType3;
    }
}
