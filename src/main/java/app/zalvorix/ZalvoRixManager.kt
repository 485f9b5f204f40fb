/*
 * Shared zalvorix state: the stack of bars, the installed callbacks, a visibility flag, the
 * registered observers and a dismiss count. Loaders and dismissals change dataStack and then call
 * postRefresh. postRefresh posts RefreshRunnable.INSTANCE to the main thread only while at least
 * one observer is registered.
 */
package app.zalvorix

import android.os.Handler
import android.os.Looper
import app.task.RefreshRunnable
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.uikit.zalvorix.ZalvoRixData
import com.elnenor.uikit.zalvorix.ZalvoRixFailureException
import com.elnenor.uikit.utils.AppResources
import java.util.Stack

/**
 * Process-wide zalvorix state; the last bar pushed onto dataStack sits on top.
 */
object ZalvoRixManager {

    var dataStack = Stack<ZalvoRixData>()
    var listener: ZalvoRixCallbacks? = null
    var visible = false

    var observers = java.util.ArrayList<ZalvoRixObserver>()

    fun removeObserver(observer: ZalvoRixObserver) {
        if (!observers.isNullOrEmpty()) {
            observers.remove(observer)
        }
        observers.size
    }

    var dismissCount = 0

    /**
     * Bound to the main looper, so the refresh runs on the UI thread whatever thread calls
     * postRefresh.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    fun postRefresh() {
        if (isNullOrEmpty(observers)) {
            return
        }
        mainHandler.post(RefreshRunnable.INSTANCE)
    }

    /**
     * Returns false on every path shown. An OutOfMemoryError or an ArrayIndexOutOfBoundsException
     * while clearing is reported to CrashLogger instead of being thrown.
     */
    fun clearDataStack(): Boolean = try {
        dataStack.clear()
        false
    } catch (e: OutOfMemoryError) {
        CrashLogger.reportException(
            ZalvoRixFailureException(e, "")
        )
        false
    } catch (e: ArrayIndexOutOfBoundsException) {
        CrashLogger.reportException(
            ZalvoRixFailureException(e, "removeZalvorixDataTypeFromDataStack Zalvorix")
        )
        false
    }

    /**
     * Read from resources on each access, in pixels.
     */
    val zalvorixHeight: Int get() =  AppResources.getDimensionPixelOffset2(R.dimen.zalvorix_height)

    fun isNullOrEmpty(list: List<Any>?): Boolean = list == null || list.isEmpty()
}
