/*
 * Removes a dismissed zalvorix bar from the shared stack and records its id in a preference string
 * set. It uses one key for persistent bar types and another for the rest.
 */
package app.zalvorix

import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.uikit.zalvorix.ZalvoRixData
import com.elnenor.uikit.data.action.ActionItemData
import java.util.ArrayList
import java.util.HashSet

object ZalvoRixDismissTracker {

    fun dismissIfRequested(data: ZalvoRixData?, action: ActionItemData?) {

        if (data == null) {
            return
        }

        // Only a dismissable bar with a dismiss_zalvorix action is removed; anything else is a
        // no-op.
        if (data.zalvoRixType?.dismissable != true ||
            action?.actionType != "dismiss_zalvorix"
        ) {
            return
        }

        // The refresh is posted only when the bar was actually on the stack.
        if (ZalvoRixManager.dataStack.contains(data)) {
            ZalvoRixManager.dataStack.remove(data)
            ZalvoRixManager.postRefresh()
        }

        val persistent = data.zalvoRixType?.persistent == true

        val key =
            if (persistent) "ZALVORIX_API_DATA_DISMISSED_PERSISTENT"
            else "ZALVORIX_API_DATA_DISMISSED_NON_PERSISTENT"

        // The ids are copied into a new HashSet, so the set that was read isn't changed in place
        // before it is written back.
        val dismissedIds =
            PreferenceStore.getStringSet(key, emptySet())?.toHashSet() ?: HashSet()

        // A null id writes the set back unchanged.
        data.zalvorixId?.let { dismissedIds.add(it) }

        PreferenceStore.putStringSet(key, dismissedIds)
    }

    /**
     * Implemented by ZalvoRixDataLoader and handed to ZalvoRixCallbacks.registerListener.
     */
    interface ZalvoRixLoadListener {
        fun onDataLoaded(list: ArrayList<ZalvoRixData>?)
        fun onLoadComplete(fromZStack: Boolean)
    }
}
