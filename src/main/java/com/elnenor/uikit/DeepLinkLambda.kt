/*
 * Deferred action that asks the cached model to open a deep link, and does nothing if no model is
 * cached.
 */
package com.elnenor.uikit

import androidx.fragment.app.FragmentActivity
import com.elnenor.uikit.data.action.DeeplinkActionData
import shared.SharedResources

class DeepLinkLambda(private val deeplinkActionData: DeeplinkActionData) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        SharedResources.cachedModel?.openDeepLink(activity, deeplinkActionData)
    }
}
