/*
 * Deferred action that opens an input bottom sheet through the provider; the payload must be an
 * InputBottomSheetData or the cast throws.
 */
package com.elnenor.uikit

import androidx.fragment.app.FragmentActivity
import com.elnenor.uikit.data.action.InputBottomSheetData

class InputBottomSheetLambda(private val provider: SnippetInteractionProvider, private val actionData: Any?) :
    (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        provider.handleOpenInputSheetAction(actionData as InputBottomSheetData, activity)
    }
}
