/*
 * Clears FloatingToast.current whenever a dialog it listens to is dismissed; the single stateless
 * INSTANCE can serve every dialog.
 */
package com.elnenor.uikit.snippets;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        FloatingToast.current = null;
    }
}
