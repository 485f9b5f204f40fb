package app.zalvorix

import com.elnenor.uikit.data.action.ActionItemData

/**
 * Installed as ZalvoRixManager.listener; ZalvoRixClickHandler forwards chosen actions to
 * onActionSelected.
 */
interface ZalvoRixCallbacks {
    fun registerListener(listener: ZalvoRixDismissTracker.ZalvoRixLoadListener?)

    fun onActionSelected(action: ActionItemData?)
}
