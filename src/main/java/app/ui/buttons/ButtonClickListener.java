/*
 * Handles taps on the two buttons of an FTextSnippetType9 view, with one listener instance per
 * button selected by an integer code given at construction. Each tap first reports the button's
 * data to the shared analytics sink, when one is cached, then forwards the button to the view's
 * interaction callback. Both steps read the snippet data fresh from the view on every click, so
 * they follow data bound after the listener was created.
 */
package app.ui.buttons;

import android.view.View;

import com.elnenor.uikit.data.button.ButtonData;
import com.elnenor.uikit.torlaNia.textType.type9.FTextSnippetDataType9;
import com.elnenor.uikit.torlaNia.textType.type9.FTextSnippetType9;

import app.action.ActionHandler;
import app.action.AnalyticsSink;
import tracking.PageEvent;

import kotlin.jvm.internal.Intrinsics;

import shared.SharedResources;

public final  class ButtonClickListener implements View.OnClickListener {
    // 0 handles the right button, anything else the bottom button.
    public final int type;
    public final FTextSnippetType9 view;

    /**
     * The index is stored as given, with no range check.
     */
    public ButtonClickListener(FTextSnippetType9 view, int index){
        this.type = index;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ButtonData bottomButton;
        ButtonData bottomButton2;
        switch (this.type){
            case 0:
                int i = FTextSnippetType9.DEFAULT_VALUE;
                // Throws if the captured view is null, before anything is tracked.
                Intrinsics.checkNotNullParameter(this.view, "this$0");
                ActionHandler handler = SharedResources.cachedModel;
                AnalyticsSink analytics = handler == null ? null : handler.getAnalytics();
                if (analytics != null) {
                    FTextSnippetDataType9 fTextSnippetDataType92 = this.view.getSnippetData();
                    // Tracking runs before any null check on the button, so a missing snippet or
                    // right button is still reported, as a null event; only a missing sink skips
                    // it.
                    analytics.trackPurchase((PageEvent) (fTextSnippetDataType92 == null ? null : fTextSnippetDataType92.getRightButton()), null, null, null);
                }
                FTextSnippetDataType9 fTextSnippetDataType93 = this.view.getSnippetData();
                // The assignment inside the condition captures the right button only when snippet
                // data exists; the callback fires only when both the button and the interaction
                // are non-null.
                if (!(fTextSnippetDataType93 == null || (bottomButton2 = fTextSnippetDataType93.getRightButton()) == null)) {
                    Type9ButtonListener type9ButtonListener = this.view.getInteraction();
                    if (type9ButtonListener != null) {
                        type9ButtonListener.onFTextSnippetType9RightButtonClicked(bottomButton2);
                    }
                }
                break;
            // Reports and forwards the bottom button; the default branch repeats these steps
            // exactly.
            case 1:
                int i3 = FTextSnippetType9.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.view, "this$0");
                ActionHandler handler2 = SharedResources.cachedModel;
                AnalyticsSink analytics2 = handler2 == null ? null : handler2.getAnalytics();
                if (analytics2 != null) {
                    FTextSnippetDataType9 fTextSnippetDataType94 = this.view.getSnippetData();
                    // As with the right button, a missing snippet or bottom button is tracked as a
                    // null event.
                    analytics2.trackPurchase((PageEvent) (fTextSnippetDataType94 == null ? null : fTextSnippetDataType94.getBottomButton()), null, null, null);
                }
                FTextSnippetDataType9 fTextSnippetDataType95 = this.view.getSnippetData();
                // The bottom button is forwarded only when snippet data, the button and the
                // interaction are all present.
                if (!(fTextSnippetDataType95 == null || (bottomButton = fTextSnippetDataType95.getBottomButton()) == null)) {
                    Type9ButtonListener type9ButtonListener2 = this.view.getInteraction();
                    if (type9ButtonListener2 != null) {
                        type9ButtonListener2.onFTextSnippetType9BottomButtonClicked(bottomButton);
                    }
                }
                break;
            default:
                int i5 = FTextSnippetType9.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.view, "this$0");
                ActionHandler handler3 = SharedResources.cachedModel;
                AnalyticsSink analytics3 = handler3 == null ? null : handler3.getAnalytics();
                if (analytics3 != null) {
                    FTextSnippetDataType9 fTextSnippetDataType96 = this.view.getSnippetData();
                    analytics3.trackPurchase((PageEvent) (fTextSnippetDataType96 == null ? null : fTextSnippetDataType96.getBottomButton()), null, null, null);
                }
                FTextSnippetDataType9 fTextSnippetDataType97 = this.view.getSnippetData();
                if (!(fTextSnippetDataType97 == null || (bottomButton = fTextSnippetDataType97.getBottomButton()) == null)) {
                    Type9ButtonListener type9ButtonListener3 = this.view.getInteraction();
                    if (type9ButtonListener3 != null) {
                        type9ButtonListener3.onFTextSnippetType9BottomButtonClicked(bottomButton);
                    }
                }
                break;
        }
    }
}
