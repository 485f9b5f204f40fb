/*
 * Forwards a click to one of two static handlers on InputTextBottomSheet, passing the sheet and
 * the clicked view. Type 0 routes to onPrimaryClick, and every other value, not only 1, routes to
 * onSecondaryClick.
 */
package com.elnenor.uikit;

import android.view.View;

// One listener class for two buttons of the sheet; the type picks the handler.
public final class InputTextBottomSheetClickListener implements View.OnClickListener {
    public final int type;
    public final InputTextBottomSheet bottomSheet;

    public InputTextBottomSheetClickListener(InputTextBottomSheet inputTextBottomSheet, int type) {
        this.type = type;
        this.bottomSheet = inputTextBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                InputTextBottomSheet.onPrimaryClick(this.bottomSheet, view);
                return;
            default:
                InputTextBottomSheet.onSecondaryClick(this.bottomSheet, view);
                return;
        }
    }
}
