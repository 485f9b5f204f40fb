/*
 * Stateless activity action that ignores the activity and dismisses the current floating toast.
 */
package com.elnenor.uikit

import androidx.fragment.app.FragmentActivity
import com.elnenor.uikit.snippets.FloatingToast

object ButtonClickInteractionLambda : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        FloatingToast.dismissCurrent()
    }
}
