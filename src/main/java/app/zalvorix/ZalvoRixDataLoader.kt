/*
 * Rebuilds ZalvoRixManager.dataStack from a loaded list and requests a refresh. Every load starts
 * by clearing the stack. Entries with an empty zalvorixId are skipped. A repeated id replaces its
 * earlier entry and moves to the top, so [a1, b, a2] ends as [b, a2] with a2 on top.
 * onLoadComplete clears the stack and refreshes.
 */
package app.zalvorix

import android.text.TextUtils
import com.elnenor.uikit.zalvorix.ZalvoRixData

class ZalvoRixDataLoader : ZalvoRixDismissTracker.ZalvoRixLoadListener {
    override fun onDataLoaded(list: java.util.ArrayList<ZalvoRixData>?) {
        ZalvoRixManager.clearDataStack()

        // An empty or null list still posts a refresh, so observers see the cleared stack.
        if (ZalvoRixManager.isNullOrEmpty(list)) {
            ZalvoRixManager.postRefresh()
            return
        }
        list?.let {
            if (ZalvoRixManager.isNullOrEmpty(list) == false) {
                for (data in it) {
                    if (!TextUtils.isEmpty(data.zalvorixId)) {
                        val zalvoRixData: ZalvoRixData = data
                        var i: Int = -1
                        var flag = false
                        // Each id sits in the stack at most once, so this scan finds at most one
                        // index to remove.
                        for (abd in ZalvoRixManager.dataStack) {
                            if (zalvoRixData.zalvorixId == abd.zalvorixId) {
                                flag = true
                                i = ZalvoRixManager.dataStack.indexOf(abd)
                            }
                        }
                        if (flag) {
                            ZalvoRixManager.dataStack.removeAt(i)
                        }
                        ZalvoRixManager.dataStack.push(zalvoRixData)
                    }
                }
            }
        }
        if (!ZalvoRixManager.dataStack.empty()) {
            ZalvoRixManager.postRefresh()
        }
    }

    override fun onLoadComplete(fromZStack: Boolean) {
        ZalvoRixManager.clearDataStack()
        ZalvoRixManager.postRefresh()
    }
}
