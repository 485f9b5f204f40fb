/*
 * Turns clicks on a buddy item snippet into listener calls, and the constructor overload decides
 * which one. The (snippet, listener) form sets kind 0, a click on the item itself, while the
 * (listener, snippet) form sets kind 1, a click on its right button. Both read the snippet's data
 * at click time, so rebinding the snippet changes what a later click reports.
 */
package com.elnenor.uikit.snippets;

import android.view.View;

import com.elnenor.uikit.SnippetClickHandlerData;
import com.elnenor.uikit.data.button.ButtonData;

public final class BuddyItemSnippetClickListener implements View.OnClickListener {

    /* Selects which click handler this listener runs. */
    public final int kind;

    public final BuddyItemSnippet.Listener listener;

    public final BuddyItemSnippet snippet;

    public BuddyItemSnippetClickListener(BuddyItemSnippet.Listener listener, BuddyItemSnippet buddyItemSnippet) {
        this.kind = 1;
        this.listener = listener;
        this.snippet = buddyItemSnippet;
    }

    public BuddyItemSnippetClickListener(BuddyItemSnippet buddyItemSnippet, BuddyItemSnippet.Listener listener) {
        this.kind = 0;
        this.snippet = buddyItemSnippet;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int defaultValue = BuddyItemSnippet.DEFAULT_VALUE;
                BuddyItemSnippetData buddyItemSnippetData = this.snippet.data;
                // The item counts as selectable when no data is bound or when isSelectable is
                // anything but Boolean.FALSE, including null; only an explicit false or a null
                // listener suppresses the callback.
                if ((buddyItemSnippetData != null ? !Boolean.FALSE.equals(buddyItemSnippetData.isSelectable()) : true) && listener != null) {
                    listener.onBuddyItemSnippetClicked(this.snippet.data);
                    return;
                }
                return;
            default:
                int defaultValue2 = BuddyItemSnippet.DEFAULT_VALUE;
                if (this.listener != null) {
                    BuddyItemSnippetData buddyItemSnippetData2 = this.snippet.data;
                    ButtonData rightButton;
                    // When data or its right button is absent, the click action passed is null and
                    // the call is still made. The handler data has every field null except the
                    // final flag, which is true.
                    this.listener.handleClickActionEvent((buddyItemSnippetData2 == null || (rightButton = buddyItemSnippetData2.getRightButton()) == null) ? null : rightButton.getClickAction(), new SnippetClickHandlerData(null, null, null, null, null, null, null, true));
                    return;
                }
                return;
        }
    }
}
