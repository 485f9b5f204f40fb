/*
 * Handles contextual alert data for a view inside an Activity.
 */
package ui.callbacks

import android.app.Activity
import android.view.View
import com.elnenor.uikit.atom.ContextualData

interface ContextualAlertHandler {
    fun handleContextualAlertPopupData(context: Activity, data: ContextualData, view: View)
}
