/*
 * Deferred activity action that hands an alert payload to the provider's alert popup handler.
 */
package com.elnenor.uikit

import androidx.fragment.app.FragmentActivity
import com.elnenor.uikit.atom.AlertData

class AlertPopupLambda(private val provider: SnippetInteractionProvider, private val actionData: Any?) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // Throws if actionData is not an AlertData.
        provider.handleAlertPopupData(activity, actionData as AlertData)
    }
}
