/*
 * Routes clicks on an image-text snippet to the snippet's interaction listener, one instance per
 * clickable part, with an int that picks the callback. Actions 0 and 1 both pass the data to the
 * action-click callback, and any other action passes it to the bottom-button callback. The
 * listener is fetched on each click, so one attached later is still used, and a null listener
 * makes the click do nothing.
 */
package app.snippet.click;

import android.view.View;

import com.elnenor.uikit.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10;
import com.elnenor.uikit.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10;

import kotlin.jvm.internal.Intrinsics;

public final class SnippetClickListener implements View.OnClickListener {

    public final ZV2ImageTextSnippetType10 snippet;
    /**
     * This reference is captured at construction and is not read from the snippet again.
     */
    public final V2ImageTextSnippetDataType10 data;
    public final int action;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                int i = ZV2ImageTextSnippetType10.defaultIndex;
                Intrinsics.checkNotNullParameter(snippet, "this$0");

                V2ImageTextActionListener v2ImageTextActionListener = snippet.getInteraction();
                if (v2ImageTextActionListener != null) {
                    v2ImageTextActionListener.onImageTextType7V10ActionClick(data);
                }
                break;
            case 1:
                int j = ZV2ImageTextSnippetType10.defaultIndex;
                Intrinsics.checkNotNullParameter(snippet, "this$0");

                V2ImageTextActionListener v2ImageTextActionListener2 = snippet.getInteraction();
                if (v2ImageTextActionListener2 != null) {
                    v2ImageTextActionListener2.onImageTextType7V10ActionClick(data);
                }

                break;
            default:
                // Bottom button click
                int k = ZV2ImageTextSnippetType10.defaultIndex;
                Intrinsics.checkNotNullParameter(snippet, "this$0");

                V2ImageTextActionListener v2ImageTextActionListener3 = snippet.getInteraction();
                if (v2ImageTextActionListener3 != null) {
                    v2ImageTextActionListener3.onBottomButtonClicked(data);
                }
                break;
        }
    }

    public SnippetClickListener(ZV2ImageTextSnippetType10 snippet, V2ImageTextSnippetDataType10 data, int action) {
        this.action = action;
        this.snippet = snippet;
        this.data = data;
    }
}
