/*
 * Contextual alert handler with an empty body, so the activity, contextual data and anchor view
 * are all ignored.
 */
package com.elnenor.uikit

import android.app.Activity
import android.view.View
import com.elnenor.uikit.atom.ContextualData
import ui.callbacks.ContextualAlertHandler

class NoOpContextualAlertHandler : ContextualAlertHandler {
    override fun handleContextualAlertPopupData(
        context: Activity,
        data: ContextualData,
        view: View
    ) {
    }
}
