/*
 * Handles footer button clicks on a generic bottom sheet. A click with an action is tracked first.
 * Depending on the action type, it then dismisses the sheet, sends the form values to the listener
 * and dismisses, or passes the click to the view model. A click without an action just dismisses.
 * Afterwards the listener, when it is a BottomSheetCallback, is told the action completed.
 */
package com.elnenor.fitsosports.genericbottomsheet

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.textfield.TextFieldData
import com.elnenor.uikit.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import footer.FooterInteraction
import shared.SharedResources

class FooterButtonListener(private val sheet: GenericBottomSheet) : FooterInteraction {
    override fun onFooterButtonClicked(buttonData: ButtonData) {
        buttonData.clickAction?.let { action ->
            SharedResources.cachedModel?.getAnalytics()?.trackPurchase(buttonData)
            when {
                action.actionType.equals(
                    "dismiss_page",
                    true
                ) || action.actionType.equals("go_back", true) -> sheet.setKeepOpenAndDismiss()
                action.actionType.equals("send_back_result", true) -> {
                    // A TextFieldData field gives its text's text, an ImageTextSnippetDataType5
                    // field gives its value, and any other field gives an empty string.
                    val result = sheet.formFields.mapValues { (_, field) ->
                        when (field) {
                            is TextFieldData -> field.text?.text
                            is ImageTextSnippetDataType5 -> field.value
                            else -> ""
                        }
                    }.let { it as HashMap<String, String?> }
                    (sheet.listener as? BottomSheetCallback)?.onFormResult(result)
                    sheet.setKeepOpenAndDismiss()
                }
                else -> sheet.viewModel?.onFooterButtonClicked(buttonData)
            }
        } ?: sheet.setKeepOpenAndDismiss()
        (sheet.listener as? BottomSheetCallback)?.onActionCompleted()
        // This match is case-sensitive and runs after every branch above, so it can follow a
        // dismiss that already happened.
        if (sheet.viewModel != null && sheet.viewModel?.getBottomSheetData?.actionType == "open_sport_selection_bottom_sheet") {
            sheet.setKeepOpenAndDismiss()
        }
    }
}
