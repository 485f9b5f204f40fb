/*
 * Adapts a no-argument Kotlin function to a view click listener, so that each click runs the
 * stored action once and the clicked view is ignored.
 */
package com.elnenor.uikit.organisms.snippets.helper;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Function0 action;

    public ActionClickListener(Function0 action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches make the same call, so the type value never changes what a click does.
        switch (this.type) {
            case 0:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
