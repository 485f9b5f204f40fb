package com.elnenor.uikit.snippets;

import android.view.View;

/**
 * Click handler for a pro buddy header snippet, with two modes chosen by kind.
 */
public final class ProBuddyHeaderClickListener implements View.OnClickListener {

    /* Selects which click handler this listener runs. */
    public final int kind;

    public final ProBuddyHeaderSnippet snippet;

    /**
     * Kind 0 handles the right button. Any other value handles a tap on the whole header.
     */
    public ProBuddyHeaderClickListener(ProBuddyHeaderSnippet proBuddyHeaderSnippet, int kind) {
        this.kind = kind;
        this.snippet = proBuddyHeaderSnippet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int defaultValue = ProBuddyHeaderSnippet.defaultValue;
                // The interaction is read at click time, and a null interaction ignores the click.
                // Clicks before any snippet data has been bound are ignored as well.
                ProBuddyHeaderSnippet.Interaction interaction = this.snippet.getInteraction();
                if (interaction != null && this.snippet.data != null) {
                    interaction.onRightButtonClick(this.snippet.data);
                    return;
                }
                return;
            default:
                int defaultValue2 = ProBuddyHeaderSnippet.defaultValue;
                ProBuddyHeaderSnippet.Interaction interaction2 = this.snippet.getInteraction();
                if (interaction2 != null && this.snippet.data != null) {
                    interaction2.onProBuddyHeaderSnippetClicked(this.snippet.data);
                    return;
                }
                return;
        }
    }
}
