package app.ui.common

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap
import kotlin.math.abs

/**
 * An [View.OnClickListener] which prevents double taps before its child implementation calls [onDebouncedClick].
 */
abstract class DebouncedClickListener(intervalMs: Long = 500L) : View.OnClickListener {

    private var lastClickTimes: MutableMap<View, Long> = mutableMapOf()
    /**
     * Zero or negative intervals fall back to 100 ms, not the 500 ms default argument.
     */
    private val debounceIntervalMs: Long = if (intervalMs <= 0) DEFAULT_DEBOUNCE_MS else intervalMs

    init {
        // Weak keys so that views no longer in use can be collected.
        lastClickTimes = WeakHashMap()
    }

    override fun onClick(clickedView: View) {
        val lastClickTime = lastClickTimes[clickedView]
        val clickTime = SystemClock.uptimeMillis()
        // The time is stored even for suppressed taps, so tapping steadily faster than the
        // interval keeps suppressing clicks.
        lastClickTimes[clickedView] = clickTime
        // Times are kept per view, so one listener can debounce several views independently.
        if (lastClickTime == null || abs(clickTime - lastClickTime) > debounceIntervalMs) {
            onDebouncedClick(clickedView)
        }
    }

    abstract fun onDebouncedClick(view: View)

    companion object {
        private const val DEFAULT_DEBOUNCE_MS = 100L
    }
}
