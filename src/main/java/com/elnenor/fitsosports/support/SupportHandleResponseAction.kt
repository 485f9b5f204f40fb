/*
 * Is the callback that runs after a support submission. It opens the location permission screen
 * when a Sports application has no stored location; otherwise it opens the home screen.
 */
package com.elnenor.fitsosports.support

import android.content.Intent
import com.elnenor.fitsosports.baseClasses.Sports
import com.elnenor.fitsosports.home.view.HomeActivity
import com.elnenor.fitsosports.utils.SnippetUtils.startActivityWithParams
import com.elnenor.location.disclaimer.view.LocationPermissionActivity
import com.elnenor.uikit.data.action.ActionItemData
import java.io.Serializable

class SupportHandleResponseAction (private val activity: SupportActivity): (ActionItemData) -> Unit {
    override fun invoke(data: ActionItemData) {
        // True only for a Sports application without a stored location; any other application type
        // falls through to home.
        if((activity.application as? Sports)?.hasStoredLocation()?.not() == true) {
            startActivityWithParams(null, activity, LocationPermissionActivity::class.java)
        }
        else {
            val intent = Intent(activity, HomeActivity::class.java)
            // The cast picks the Serializable overload, so an explicit null "extra_params" is put.
            intent.putExtra("extra_params", null as Serializable?)
            activity.startActivity(intent)
        }
    }
}
