/*
 * Routes a dialog button click to the dialog's button listener and passes the dialog back: kind 0
 * calls the positive callback and any other kind the negative one. With a null listener the click
 * does nothing.
 */
package com.elnenor.uikit.utils;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {

    public final ZCustomDialog.ButtonListener listener;

    public final ZCustomDialog dialog;

    public final int kind;

    public ViewClickListener(ZCustomDialog.ButtonListener buttonListener, ZCustomDialog zCustomDialog, int n) {
        this.kind = n;
        this.listener = buttonListener;
        this.dialog = zCustomDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The dialog is checked before the listener, so a null dialog throws even when no
                // listener is set.
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                if (this.listener == null) break;
                this.listener.onPositiveClick(this.dialog);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                if (this.listener == null) break;
                this.listener.onNegativeClick(this.dialog);
                break;
            }
        }
    }
}
