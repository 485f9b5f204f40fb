/*
 * Opens a web action's url through the cached model; a null url or a missing model does nothing.
 */
package com.elnenor.uikit

import androidx.fragment.app.FragmentActivity
import com.elnenor.uikit.data.action.WebActionData
import shared.SharedResources

class OpenBrowserLambda(private val data: WebActionData) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        data.url?.let { SharedResources.cachedModel?.openLink(activity, it) }
    }
}
