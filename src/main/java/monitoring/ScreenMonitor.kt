package monitoring

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Keeps the current screen in the crash reports' context. */
object ScreenMonitor {
    fun setScreen(name: String, extra: String) {
        FirebaseCrashlytics.getInstance().setCustomKey("screen", name)
        if (extra.isNotEmpty()) FirebaseCrashlytics.getInstance().setCustomKey("screen_extra", extra)
    }
}
