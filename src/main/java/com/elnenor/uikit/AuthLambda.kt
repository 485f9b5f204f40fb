/*
 * Runs an auth-gated action: a logged-in user goes straight to its success action, and anyone else
 * goes to the cached model's auth flow.
 */
package com.elnenor.uikit

import androidx.fragment.app.FragmentActivity
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.uikit.data.action.AuthActionData
import shared.SharedResources

class AuthLambda(
    private val provider: SnippetInteractionProvider,
    private val actionData: Any?
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // A stored user id means the user is already logged in
        if (PreferenceStore.getInt("userId", 0) > 0) {
            // Sets the forwarding flag that HandleClickActionLambda checks for ActionItemData
            // payloads.
            provider.handleClickActionEvent(
                (actionData as AuthActionData).successAction,
                SnippetClickHandlerData(openClickActionInSnippetInteractionProvider = true)
            )
        } else {
            SharedResources.cachedModel?.handleAuth(activity, actionData as AuthActionData)
        }
    }
}
