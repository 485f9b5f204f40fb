package app.anr

import android.app.ActivityManager
import android.os.Looper
import app.fensatix.FensaTixHandler
import app.logs.LogFiles
import app.tasks.ScheduledTasks
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * ANR detection via the [ActivityManager.getProcessesInErrorState] poll.
 *
 * Errors are discovered by asking ActivityManager for the list of processes
 * currently in error state, then the main thread's stack is recorded.
 */
object AnrDetector {

    /** The `uid` of the running app. */
    @JvmField
    val uid: Int = android.os.Process.myUid()

    /** A single-thread scheduler for the detection task. */
    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /**
     * JSON of the main-thread stack last reported. A repeat of the same stack is skipped, so one
     * continuing hang is reported once.
     */
    @JvmField
    var lastReport: String = ""

    /** Task run by the scheduler. */
    @JvmField
    val anrCheckTask: Runnable = ScheduledTasks.ANR_CHECK

    @JvmStatic
    fun checkProcessErrors(manager: ActivityManager) {
        if (FensaTixHandler.isShielded(AnrDetector::class.java)) return
        try {
            // A null list means no process is in error state, so there is nothing to check.
            val errors = manager.processesInErrorState ?: return
            for (process in errors) {
                // ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                val notResponding = 2
                // Only not-responding entries that belong to this app's uid are considered.
                if (process.condition != notResponding) continue
                if (process.uid != uid) continue

                val mainThread = Looper.getMainLooper().thread
                val frames = JSONArray().apply {
                    for (f in mainThread.stackTrace) put(f.toString())
                }.toString()

                if (frames == lastReport) continue
                if (!LogFiles.isBlocked(mainThread)) continue
                // This is updated only after the blocked check passes, so a stack that was skipped
                // can still be reported later.
                lastReport = frames
                InstrumentData(process.shortMsg, frames, null).c()
            }
        } catch (t: Throwable) {
            // Any throwable goes to FensaTixHandler instead of escaping to the scheduler
            // thread.
            FensaTixHandler.handleCrash(t, AnrDetector::class.java)
        }
    }
}
