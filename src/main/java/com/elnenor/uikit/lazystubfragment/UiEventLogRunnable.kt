package com.elnenor.uikit.lazystubfragment

import com.elnenor.commons.logging.CrashLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Records a UI lifecycle step of a screen as a crash-log line. */
class UiEventLogRunnable(
    private val uiType: CrashLogger.UiType,
    private val eventType: CrashLogger.UiEventType,
    private val name: String
) : Runnable {
    override fun run() {
        FirebaseCrashlytics.getInstance().log("$uiType $eventType $name")
    }
}
