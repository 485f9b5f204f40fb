/*
 * Handles the clicks on one image-text snippet, either its action buttons or its bottom button,
 * and sends the data bound to the snippet to the snippet's interaction listener. The listener
 * captures that data when it is built, not when it is clicked, and an integer kind selects the
 * handling. Kind 0 also reports the right button to the shared analytics sink before calling the
 * listener.
 */
package app.snippet.imagetext7;

import android.view.View;

import app.action.ActionHandler;
import app.action.AnalyticsSink;

import com.elnenor.uikit.torlaNia.type7.FImageTextSnippetDataType7;
import com.elnenor.uikit.torlaNia.type7.FImageTextSnippetType7;

import kotlin.jvm.internal.Intrinsics;

import shared.SharedResources;

/**
 * The data field is captured at construction. If the snippet is rebound with new data, the
 * listener must be replaced, or the old data will keep being sent.
 */
public final class ImageTextType7ClickListener implements
        View.OnClickListener {
    // Selects which of the snippet's clicks this listener handles.
    public final int kind;
    public final FImageTextSnippetDataType7 data;
    public final FImageTextSnippetType7 snippet;

    /**
     * This two-argument form always creates kind 0, which is the variant that reports the right
     * button to analytics.
     */
    public ImageTextType7ClickListener(FImageTextSnippetDataType7 fImageTextSnippetDataType7, FImageTextSnippetType7 fImageTextSnippetType7) {
        this.kind = 0;
        this.data = fImageTextSnippetDataType7;
        this.snippet = fImageTextSnippetType7;
    }

    /**
     * Any kind other than 0 or 1 falls to the default branch, so, for example, a kind of 2 or 7
     * handles the bottom-button click.
     */
    public ImageTextType7ClickListener(FImageTextSnippetType7 fImageTextSnippetType7, FImageTextSnippetDataType7 fImageTextSnippetDataType7, int kind) {
        this.kind = kind;
        this.snippet = fImageTextSnippetType7;
        this.data = fImageTextSnippetDataType7;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i10 = FImageTextSnippetType7.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(this.snippet, "this$0");
                ActionHandler actionHandler = SharedResources.cachedModel;
                AnalyticsSink analytics = actionHandler != null ? actionHandler.getAnalytics() : null;
                if (analytics != null) {
                    // Tracks the right button of the captured data. The remaining three arguments
                    // are always null, and tracking is skipped when the cached model or its sink
                    // is missing.
                    analytics.trackPurchase(this.data.getRightButton(), null, null, null);
                }
                FImageTextType7ClickListener fImageTextType7ClickListener = this.snippet.getInteraction();
                if (fImageTextType7ClickListener != null) {
                    fImageTextType7ClickListener.onFImageTextType7ActionClick(this.data);
                    return;
                }
                return;
            case 1:
                int i11 = FImageTextSnippetType7.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(this.snippet, "this$0");
                FImageTextType7ClickListener fImageTextType7ClickListener2 = this.snippet.getInteraction();
                if (fImageTextType7ClickListener2 != null) {
                    // Sends the same action callback as kind 0, but without reporting to
                    // analytics.
                    fImageTextType7ClickListener2.onFImageTextType7ActionClick(this.data);
                    return;
                }
                return;
            default:
                int i12 = FImageTextSnippetType7.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(this.snippet, "this$0");
                FImageTextType7ClickListener fImageTextType7ClickListener3 = this.snippet.getInteraction();
                if (fImageTextType7ClickListener3 != null) {
                    // Calls onBottomButtonClicked with the captured data. Like the other branches,
                    // it does nothing when the snippet has no interaction set.
                    fImageTextType7ClickListener3.onBottomButtonClicked(this.data);
                    return;
                }
                return;
        }
    }
}
