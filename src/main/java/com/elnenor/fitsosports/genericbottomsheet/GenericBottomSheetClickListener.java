package com.elnenor.fitsosports.genericbottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * One listener class serves several views, and mode picks the action. Modes 0 and 1 both call
 * closeSheet(true).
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
                this.sheet.closeSheet(true);
                return;
            }
            case 1: {
                this.sheet.closeSheet(true);
                return;
            }
            // Any mode other than 0 or 1 lands here and calls Z0 on the sheet.
            default: {
                BottomSheetDialogFragment dialogFragment = this.sheet;
                dialogFragment.Z0();
                return;
            }
        }
    }
}
