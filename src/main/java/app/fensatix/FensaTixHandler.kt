/*
 * Records each object passed with a throwable while handling is enabled, in a weakly keyed set
 * that callers can query, and reports the throwable only when FeatureManager2 is enabled.
 */
package app.fensatix

import app.logs.ExceptionReporter
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap
import y3.FeatureManager2

object FensaTixHandler {
    @JvmField
    val shieldedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    @JvmField
    var enabled = false

    @JvmStatic
    fun isShielded(obj: Any): Boolean {
        return shieldedObjects.contains(obj)
    }

    @JvmStatic
    fun handleThrowable(e: Throwable, o: Any) {
        if (!enabled) return
        // The object is recorded even when reporting is off.
        shieldedObjects.add(o)
        if (FeatureManager2.isEnabled()) {
            ExceptionReporter.report(e)
            InstrumentData(e, InstrumentData.Type.FensaTix).c()
        }
    }
}
