package com.elnenor.fitsosports.genericbottomsheet;

import android.view.View;

/**
 * One listener class serves several views, and mode picks the action. Modes 0 and 1 both call
 * setKeepOpenAndDismiss(true).
 */
public final class GenericBottomSheetClickListener implements View.OnClickListener {
    public final int mode;
    public final GenericBottomSheet sheet;

    public GenericBottomSheetClickListener(GenericBottomSheet sheet, int i) {
        this.mode = i;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0: {
                this.sheet.setKeepOpenAndDismiss(true);
                return;
            }
            case 1: {
                this.sheet.setKeepOpenAndDismiss(true);
                return;
            }
            // Any mode other than 0 or 1 lands here and dismisses the sheet.
            default: {
                this.sheet.dismiss();
                return;
            }
        }
    }
}
