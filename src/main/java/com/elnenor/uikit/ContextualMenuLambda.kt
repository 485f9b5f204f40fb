/*
 * Opens a contextual menu by unwrapping an ActionItemData's nested contextual payload and passing
 * it, with the clicked view, to the provider.
 */
package com.elnenor.uikit

import androidx.fragment.app.FragmentActivity
import com.elnenor.uikit.atom.ContextualData
import com.elnenor.uikit.data.action.ActionItemData

class ContextualMenuLambda(private val provider: SnippetInteractionProvider, private val actionData: Any?, private val snippetClickHandlerData: SnippetClickHandlerData?) :
    (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // Both casts throw unless the outer data is an ActionItemData wrapping ContextualData.
        val data = (actionData as ActionItemData).actionData as ContextualData
        provider.handleContextualAlertPopupData(activity, data, snippetClickHandlerData?.view)
    }
}
