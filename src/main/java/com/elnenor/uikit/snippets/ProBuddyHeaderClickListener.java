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
                ProBuddyHeaderSnippet proBuddyHeaderSnippet = this.snippet;
                int defaultValue = ProBuddyHeaderSnippet.defaultValue;
                // The interaction is read at click time, and a null interaction ignores the click.
                // Clicks before any snippet data has been bound are ignored as well.
                ProBuddyHeaderSnippet.Interaction interaction = proBuddyHeaderSnippet.getInteraction();
                if (interaction != null && proBuddyHeaderSnippet.data != null) {
                    interaction.onRightButtonClick(proBuddyHeaderSnippet.data);
                    return;
                }
                return;
            default:
                ProBuddyHeaderSnippet proBuddyHeaderSnippet2 = this.snippet;
                int defaultValue2 = ProBuddyHeaderSnippet.defaultValue;
                ProBuddyHeaderSnippet.Interaction interaction2 = proBuddyHeaderSnippet2.getInteraction();
                if (interaction2 != null && proBuddyHeaderSnippet2.data != null) {
                    interaction2.onProBuddyHeaderSnippetClicked(proBuddyHeaderSnippet2.data);
                    return;
                }
                return;
        }
    }
}
