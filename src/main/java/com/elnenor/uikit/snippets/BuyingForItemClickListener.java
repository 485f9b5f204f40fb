/*
 * Handles three kinds of click on a buying-for item snippet. Kinds 0 and 1 report an item click,
 * and any other value reports a bottom-button click. Kind 0 and the default first pass data to the
 * analytics sink of the shared cached ActionHandler, when one exists, and then notify the
 * snippet's interaction; kind 1 notifies without tracking. The snippet's data and interaction are
 * read on each click.
 */
package com.elnenor.uikit.snippets;

import android.view.View;

import app.action.ActionHandler;
import app.action.AnalyticsSink;
import shared.SharedResources;

public final class BuyingForItemClickListener implements View.OnClickListener {

    /* Selects which click handler this listener runs. */
    public final int kind;

    public final BuyingForItemSnippet snippet;

    public BuyingForItemClickListener(BuyingForItemSnippet buyingForItemSnippet, int kind) {
        this.kind = kind;
        this.snippet = buyingForItemSnippet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int defaultValue = BuyingForItemSnippet.DEFAULT_VALUE;
                // SharedResources.cachedModel may be null; tracking is then skipped, but the
                // interaction below still runs.
                ActionHandler actionHandler = SharedResources.cachedModel;
                AnalyticsSink analytics = actionHandler != null ? actionHandler.getAnalytics() : null;
                if (analytics != null) {
                    // Tracking comes before the interaction callback, so it is recorded even when
                    // no interaction is set; the three trailing arguments are always null.
                    analytics.trackPurchase(this.snippet.data, null, null, null);
                }
                BuyingForItemSnippet.BuyingForItemInteraction buyingForItemInteraction = this.snippet.interaction;
                if (buyingForItemInteraction != null) {
                    buyingForItemInteraction.onBuyingForItemClicked(this.snippet.data);
                    return;
                }
                return;
            case 1:
                int defaultValue2 = BuyingForItemSnippet.DEFAULT_VALUE;
                BuyingForItemSnippet.BuyingForItemInteraction buyingForItemInteraction2 = this.snippet.interaction;
                if (buyingForItemInteraction2 != null) {
                    buyingForItemInteraction2.onBuyingForItemClicked(this.snippet.data);
                    return;
                }
                return;
            default:
                int defaultValue3 = BuyingForItemSnippet.DEFAULT_VALUE;
                ActionHandler actionHandler2 = SharedResources.cachedModel;
                AnalyticsSink analytics2 = actionHandler2 != null ? actionHandler2.getAnalytics() : null;
                if (analytics2 != null) {
                    BuyingForItemData buyingForItemData = this.snippet.data;
                    // Unlike kind 0, this tracks the bottom button rather than the whole item
                    // data, and passes null when no data is bound.
                    analytics2.trackPurchase(buyingForItemData != null ? buyingForItemData.getBottomButton() : null, null, null, null);
                }
                BuyingForItemSnippet.BuyingForItemInteraction buyingForItemInteraction3 = this.snippet.interaction;
                if (buyingForItemInteraction3 != null) {
                    buyingForItemInteraction3.onBottomButtonClicked(this.snippet.data);
                    return;
                }
                return;
        }
    }
}
