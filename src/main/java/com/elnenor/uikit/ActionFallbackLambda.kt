/*
 * Last-resort click action that passes the payload and a resolved action type to the cached
 * model's showToast, and does nothing when no model is cached.
 */
package com.elnenor.uikit

import androidx.fragment.app.FragmentActivity
import com.elnenor.uikit.data.action.ActionItemData
import shared.SharedResources

class ActionFallbackLambda(
    private val actionData: Any?,
    private val snippetClickHandlerData: SnippetClickHandlerData?
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // The type comes from the click context first, then from an ActionItemData payload, and is
        // otherwise empty; null data is passed as an empty string.
        SharedResources.cachedModel?.showToast(
            activity,
            actionData ?: "",
            snippetClickHandlerData?.actionType ?: (actionData as? ActionItemData)?.actionType ?: ""
        )
    }
}
