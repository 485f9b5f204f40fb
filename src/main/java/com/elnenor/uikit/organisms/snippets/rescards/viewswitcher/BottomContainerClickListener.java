/*
 * On click, fires the bottom container's click action through the owning view switcher's
 * ActionFirer, with null as the second argument. Both type branches behave the same. The firer is
 * read from the owner at click time, so a firer set after construction is used, and a null one
 * makes the click do nothing.
 */
package com.elnenor.uikit.organisms.snippets.rescards.viewswitcher;

import android.view.View;

import com.elnenor.uikit.organisms.snippets.rescards.ResBottomContainer;

import ui.callbacks.ActionFirer;

public final class BottomContainerClickListener implements View.OnClickListener {
    public final CircularViewSwitcherViewImpl owner;

    public final ResBottomContainer container;

    public final int type;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionFirer actionFirer = null;
        // The non-zero and zero branches make identical calls; type only picks which copy of the
        // code runs.
        if (this.type != 0) {
            ActionFirer viewActionFirer = this.owner.actionFirer;
            if (viewActionFirer != null) {
                actionFirer = viewActionFirer;
            }
            if (actionFirer != null) {
                // The container's click action is fetched per click, so changes to the container
                // after construction are seen.
                actionFirer.fireAction(this.container.getClickAction(), null);
                return;
            }
            return;
        }
        ActionFirer viewActionFirer = this.owner.actionFirer;
        if (viewActionFirer != null) {
            actionFirer = viewActionFirer;
        }
        if (actionFirer != null) {
            actionFirer.fireAction(this.container.getClickAction(), null);
        }
    }

    public BottomContainerClickListener(CircularViewSwitcherViewImpl circularViewSwitcherViewImpl, ResBottomContainer resBottomContainer, int type) {
        this.type = type;
        this.owner = circularViewSwitcherViewImpl;
        this.container = resBottomContainer;
    }
}
