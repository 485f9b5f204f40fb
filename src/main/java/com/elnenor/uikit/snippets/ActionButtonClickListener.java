/*
 * Forwards a click on an action button to the click listener held by a snippet view holder,
 * passing along the ActionItemData given at construction. The listener is read from the view
 * holder on every click, not stored here, so one assigned or cleared after this object is created
 * is still honoured. When the holder's listener is null, the click is dropped.
 */
package com.elnenor.uikit.snippets;

import android.view.View;

import com.elnenor.uikit.data.action.ActionItemData;

public final class ActionButtonClickListener implements View.OnClickListener {

    /* Selects which click handler this listener runs. */
    public final int kind;

    public final SnippetViewHolder viewHolder;

    public final ActionItemData actionItemData;

    /**
     * Binds one view holder and one action item, and stores kind as given with no range check.
     */
    public ActionButtonClickListener(SnippetViewHolder snippetViewHolder, ActionItemData actionItemData, int kind) {
        this.kind = kind;
        this.viewHolder = snippetViewHolder;
        this.actionItemData = actionItemData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch makes the same call with the same data, so the result does not depend on
        // kind; any kind other than 0 or 1 takes the default branch.
        switch (this.kind) {
            case 0:
                SnippetViewHolder.ButtonClickListener buttonClickListener = this.viewHolder.clickListener;
                if (buttonClickListener != null) {
                    buttonClickListener.handleButtonClickInteraction(actionItemData);
                    return;
                }
                return;
            case 1:
                SnippetViewHolder.ButtonClickListener buttonClickListener2 = this.viewHolder.clickListener;
                if (buttonClickListener2 != null) {
                    buttonClickListener2.handleButtonClickInteraction(this.actionItemData);
                    return;
                }
                return;
            default:
                SnippetViewHolder.ButtonClickListener buttonClickListener3 = this.viewHolder.clickListener;
                if (buttonClickListener3 != null) {
                    buttonClickListener3.handleButtonClickInteraction(this.actionItemData);
                    return;
                }
                return;
        }
    }
}
