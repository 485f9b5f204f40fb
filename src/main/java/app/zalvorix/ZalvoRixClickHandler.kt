/*
 * Turns zalvorix bar taps into actions. Each callback first passes the action to
 * ZalvoRixManager.listener when one is installed, then lets ZalvoRixDismissTracker remove the bar
 * if the action asks for that.
 */
package app.zalvorix

import com.elnenor.uikit.zalvorix.ZalvoRixData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.DeeplinkActionData

class ZalvoRixClickHandler : ZalvoRixActionListener {

    override fun onRatingSelected(data: ZalvoRixData?, rating: Int) {

        val actionData = data?.clickAction?.actionData
        val deeplinkActionData = actionData as? DeeplinkActionData

        // For a deeplink action, the star count is attached as appSideParams and replaces any
        // earlier map. For example, 4 stars gives {"rating": "4"}.
        deeplinkActionData?.let {
            val map = HashMap<String, Any?>()
            map["rating"] = rating.toString()
            it.appSideParams = map
        }

        ZalvoRixManager.listener?.onActionSelected(data?.clickAction)

        ZalvoRixDismissTracker.dismissIfRequested(data, data?.clickAction)
    }

    override fun onActionClicked(data: ZalvoRixData?, action: ActionItemData?) {

        ZalvoRixManager.listener?.onActionSelected(action)

        ZalvoRixDismissTracker.dismissIfRequested(data, action)

    }
}
