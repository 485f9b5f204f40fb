/*
 * Watches the no-show reason text field. It copies every edit into the sheet's selectedReasonText
 * and turns the bottom button on or off by text length.
 */
package app.click

import android.text.Editable
import android.text.TextWatcher
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookingsNoShow.NoShowBottomSheet
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.data.ColorData

class ReasonTextWatcher(val sheet: NoShowBottomSheet) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        sheet.selectedReasonText = editable.toString()

        val length: Int = editable?.length!!

        // The limit comes from the sheet's input validation and falls back to 10 when absent.
        val minTextLength: Int = sheet.bottomSheetData?.textFieldData?.inputValidation?.minTextLength ?: 10

        // The length must strictly exceed the limit. With a limit of 10, 10 characters keep the
        // button off and 11 turn it on. Enabling rebinds the server button data; disabling paints
        // it grey 600.
        if (length > minTextLength) {
            (sheet.findCachedView(R.id.bottom_button) as ZButton).isClickable = true
            (sheet.findCachedView(R.id.bottom_button) as ZButton).bindData(
                sheet.bottomSheetData?.bottomButton,
                R.dimen.dimen_0
            )
        } else {
            (sheet.findCachedView(R.id.bottom_button) as ZButton).isClickable = false
            (sheet.findCachedView(R.id.bottom_button) as ZButton).setButtonColorData(
                ColorData("grey", "600")
            )
        }
    }
}
