/*
 * Gathers ANR log files from the log directory, turns each into a report, keeps those passing the
 * `b()` check, sorts them with ReportComparator and uploads at most five in one `sendLogs` call.
 * Nothing runs when FensaTixHandler shields this object or when `g_2.D()` is true, and any
 * throwable goes to FensaTixHandler.
 */
package app.anr

import app.fensatix.FensaTixHandler
import app.logs.LogFileFilter
import app.logs.LogFiles
import com.facebook.internal.g_2
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean

object AnrReporter {

    @JvmField
    val sending = AtomicBoolean(false)

    /** At most this many reports go into one upload. */
    private const val MAX_REPORTS = 5

    @JvmStatic
    fun sendReports() {
        if (FensaTixHandler.isShielded(AnrReporter::class.java)) return
        try {
            if (g_2.D()) return
            val logDir = LogFiles.getLogDir()
            // A missing log directory or a failed listing gives an empty array, so `sendLogs`
            // still runs, with an empty JSONArray.
            val files = logDir?.listFiles(LogFileFilter.ANR_LOG_FILTER).orEmpty()
            val validReports = files.map {
                InstrumentData.a_2.a(it)
            }.filter {
                it.b()
            }.sortedWith(ReportComparator)
            // Sorting happens before `take`, so the five uploaded are the first five in
            // ReportComparator order.
            val reports = JSONArray().apply {
                validReports
                    .take(MAX_REPORTS)
                    .forEach { put(it) }
            }
            // The callback gets every valid report, including any past the fifth, not only the
            // uploaded ones.
            LogFiles.sendLogs("anr_reports", reports, AnrReportCallback(validReports, 0))
        } catch (t: Throwable) {
            FensaTixHandler.handleCrash(t, AnrReporter::class.java)
        }
    }
}
