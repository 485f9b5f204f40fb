/*
 * Forwards a click on a type-15 image-text snippet to that snippet's interaction callback and
 * passes along the snippet's bound data. One listener class serves two buttons. The action code
 * fixed at construction picks either the main-action callback or the right-action callback. When
 * the snippet has no interaction set, the click is dropped with no effect.
 */
package app.norlemex.listeners;

import android.view.View;

import com.elnenor.uikit.organisms.snippets.imagetext.v2type15.ZV2ImageTextSnippetType15;

import kotlin.jvm.internal.Intrinsics;

public final class ZV2ImageTextClickListener implements View.OnClickListener {
   
    public final ZV2ImageTextSnippetType15 snippet;

    // 0: main action, otherwise: right action
    public final int action;

    @Override
    public final void onClick(View view) {
        // Any value other than 0 goes to the right-action callback, so action 1 and action 7 both
        // call onImageTextType15V2RightActionClick.
        switch (this.action) {
            case 0:
                int i =     ZV2ImageTextSnippetType15.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.snippet, "this$0");
                V2ImageTextType15Listener interaction2 = this.snippet.getInteraction();
                if (interaction2 != null) {
                    interaction2.onImageTextType15V2ActionClick(this.snippet.getBoundData());
                    return;
                }
                return;
            default:
                int i2 =    ZV2ImageTextSnippetType15.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.snippet, "this$0");
                V2ImageTextType15Listener interaction3 =  this.snippet.getInteraction();
                if (interaction3 != null) {
                    interaction3.onImageTextType15V2RightActionClick(this.snippet.getBoundData());
                    return;
                }
                return;
        }
    }

    public ZV2ImageTextClickListener(final ZV2ImageTextSnippetType15 snippet, final int action) {
        this.action = action;
        this.snippet = snippet;
    }
}
