package androidx.emoji2.text

import com.elnenor.commons.logging.CrashLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Records a UI lifecycle step of a screen as a crash-log line. */
class e_2(
    private val uiType: CrashLogger.UiType,
    private val eventType: CrashLogger.UiEventType,
    private val name: String
) : Runnable {
    override fun run() {
        FirebaseCrashlytics.getInstance().log("$uiType $eventType $name")
    }
}
