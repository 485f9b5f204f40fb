/*
 * Binds a one-argument Kotlin callback to one ActionItemData fixed at construction, so that each
 * view click hands that item to the callback.
 */
package com.elnenor.uikit.organisms.snippets.helper;

import android.view.View;

import com.elnenor.uikit.data.action.ActionItemData;

import kotlin.jvm.functions.Function1;

public final class ActionItemClickListener implements View.OnClickListener {
    public final Function1 clickHandler;

    public final ActionItemData item;

    public final int type;

    public ActionItemClickListener(Function1 clickHandler, ActionItemData actionItemData, int type) {
        this.type = type;
        this.clickHandler = clickHandler;
        this.item = actionItemData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every type value takes the same path: the handler gets the item captured by the
        // constructor, never the clicked view, and the item is passed on unchecked even if it is
        // null.
        switch (this.type) {
            case 0:
                this.clickHandler.invoke(this.item);
                return;
            default:
                this.clickHandler.invoke(this.item);
                return;
        }
    }
}
