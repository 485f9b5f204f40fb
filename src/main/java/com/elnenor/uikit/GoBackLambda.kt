/*
 * Stateless activity action that triggers the activity's back handling.
 */
package com.elnenor.uikit

import androidx.fragment.app.FragmentActivity

object GoBackLambda : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        activity.onBackPressed()
    }
}
