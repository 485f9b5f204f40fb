package com.elnenor.fitsosports.app

import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import java.util.Objects

object TraceManager {
    private val traces: MutableMap<String, Trace> = mutableMapOf()
    private val firebaseInstance by lazy {
        wl.b_2.a()
    }

    fun startTrace(key: String, attributes: Map<String, String>) {
        Objects.requireNonNull(firebaseInstance)
        // Reusing a key replaces the stored trace, so the earlier one can no longer be stopped
        // through this object.
        traces[key] = Trace(
            key, fm.e_2.G, com.google.firebase.perf.util.a_2(),
            xl.a_2.a(), GaugeManager.getInstance()
        )
        attributes.keys.forEach { traceKey ->
            attributes[traceKey]?.let { traces[key]?.putAttribute(traceKey, it) }
        }
        traces[key]?.start()
    }

    fun stopTrace(key: String) {
        // An unknown key does nothing, and a stopped trace stays in the map.
        traces[key]?.stop()
    }
}
