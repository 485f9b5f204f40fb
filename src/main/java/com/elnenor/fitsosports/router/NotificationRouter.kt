/*
 * An activity opened from a notification reads an ActionItemData from the "action" extra,
 * dispatches it and then finishes. If at least one activity has started and the login screen is
 * neither the current nor the previous activity, or if there is no action, the action goes to the
 * snippet interaction provider in a new task. Otherwise the location permission screen opens when
 * the Sports application has no stored location, and HomeActivity opens in every other case. In
 * both launches the action travels in a params map.
 */
package com.elnenor.fitsosports.router

import android.content.Intent
import android.os.Bundle
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.app.view.LoginActivity
import com.elnenor.fitsosports.baseClasses.ActivityTracker
import com.elnenor.fitsosports.baseClasses.Sports
import com.elnenor.fitsosports.genericbottomsheet.BottomSheetMarker
import com.elnenor.fitsosports.home.view.HomeActivity
import com.elnenor.fitsosports.utils.SnippetUtils
import com.elnenor.location.disclaimer.view.LocationPermissionActivity
import com.elnenor.uikit.SnippetActionData
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.data.action.ActionItemData
import com.zomato.sushilib.organisms.stacks.page.SushiPullCollapsibleActivity

class NotificationRouter : SushiPullCollapsibleActivity(), BottomSheetMarker {
    /**
     * Created lazily on first access, and only the in-place branch of onCreate touches it.
     */
    val snippetInteractionProvider by lazy {
        SnippetInteractionProvider(
            this,
            "key_garrania_interaction_notification"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.url_router)
        val actionItemData: ActionItemData? =
            intent.extras?.getSerializable("action") as? ActionItemData

        // Example: with startedCount 2 and LoginActivity as the previous activity, an action goes
        // to the launch branch below. A cleared weak reference gives null and counts as not being
        // the login screen.
        val isLoginActivityPresent = (ActivityTracker.currentActivity?.get() is LoginActivity) ||
                (ActivityTracker.previousActivity?.get() is LoginActivity)

        // With the app already running, the action is handled in place unless the login screen is showing.
        if (ActivityTracker.startedCount >= 1 && (!isLoginActivityPresent || actionItemData == null)) {
            // A null action reaches this branch whenever startedCount is at least 1, and then
            // nothing is launched before finish.
            actionItemData?.let {
                snippetInteractionProvider.handleClickActionEvent(
                    it,
                    SnippetActionData(
                        shouldOpenInNewTask = true
                    )
                )
            }
        } else {
            // If the application is not a Sports instance, the location check is skipped and
            // HomeActivity opens.
            val garraniaApplicationClass = (application as? Sports)
            var addedFlags: Int? = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

            // The map holds "action_data" only when an action arrived, so it is empty otherwise.
            val params: HashMap<String, Any?> = HashMap()
            if (actionItemData != null) {
                params["action_data"] = actionItemData
            }

            if (garraniaApplicationClass != null && !garraniaApplicationClass.hasStoredLocation()) {
                SnippetUtils.startActivityWithParams(
                    params,
                    this,
                    LocationPermissionActivity::class.java
                )
            } else {
                val intent = Intent(this, HomeActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity in the task instead of
                // stacking a new one.
                addedFlags?.let { intent.setFlags(it) }
                intent.putExtra("extra_params", params)
                startActivity(intent)
            }
        }
        // Runs after every branch, so this routing activity closes once it has dispatched.
        finish()
    }

    companion object {

    }
}
