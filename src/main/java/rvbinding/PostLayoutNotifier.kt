/*
 * Calls the listener on the main thread once the RecyclerView is neither computing nor awaiting
 * layout; run reposts itself to the handler until then, and nothing happens until runnable is
 * posted or run.
 */
package rvbinding

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView

class PostLayoutNotifier(private val recyclerView: RecyclerView) {
    interface Listener {
        fun onReady()
    }

    var listener: Listener? = null

    val handler = Handler(Looper.getMainLooper())

    val runnable: Runnable = object : Runnable {
        override fun run() {
            if (recyclerView.isComputingLayout || recyclerView.isLayoutRequested) {
                handler.post(this)
            } else {
                listener?.onReady()
            }
        }
    }
}
