/*
 * Handles clicks for the buttons of an edit-picture bottom sheet, one instance per button, with an
 * int that decides what a click means. Type 0 reports the change-photo option to the sheet's
 * option listener and type 1 reports the cancel option, and both then close the dialog. Any other
 * type closes the dialog without reporting anything. The listener and the dialog are read from the
 * sheet at click time, and a null one is skipped rather than failing.
 */
package app.profile.edit;

import android.app.Dialog;
import android.view.View;

import com.elnenor.fitsosports.editProfile.EditPictureBottomSheet;

import kotlin.jvm.internal.Intrinsics;

public final class EditPictureClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor; any value other than 0 or 1 falls to the default branch.
     */
    public final int type;
    public final EditPictureBottomSheet sheet;

    @Override
    public final void onClick(View view) {
        // The two option buttons report their choice first; any other button only closes the sheet.
        switch (type) {
            case 0:
                int i = EditPictureBottomSheet.CHANGE_PHOTO_OPTION;
                Intrinsics.checkNotNullParameter(sheet, "this$0");

                EditPictureBottomSheet.OptionClickListener optionClickListener = sheet.getListener();
                if (optionClickListener != null) {
                    optionClickListener.onOptionSelected(EditPictureBottomSheet.CHANGE_PHOTO_OPTION);
                }

                // Dismissing comes after the callback, so the listener hears the choice before the
                // dialog goes away. A null dialog means there is nothing to dismiss.
                Dialog dialog = sheet.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 1:
                int i2 = EditPictureBottomSheet.CHANGE_PHOTO_OPTION;
                Intrinsics.checkNotNullParameter(sheet, "this$0");

                // The cancel button also goes through the listener, so a caller can tell an
                // explicit cancel from a close by another button, which reports no option.
                EditPictureBottomSheet.OptionClickListener optionClickListener2 = sheet.getListener();
                if (optionClickListener2 != null) {
                    optionClickListener2.onOptionSelected(EditPictureBottomSheet.CANCEL_OPTION);
                }

                Dialog dialog2 = sheet.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                break;
            default:
                int i3 = EditPictureBottomSheet.CHANGE_PHOTO_OPTION;
                Intrinsics.checkNotNullParameter(sheet, "this$0");

                Dialog dialog3 = sheet.getDialog();
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                break;
        }
    }

    public EditPictureClickListener(EditPictureBottomSheet sheet, int type) {
        this.type = type;
        this.sheet = sheet;
    }
}
