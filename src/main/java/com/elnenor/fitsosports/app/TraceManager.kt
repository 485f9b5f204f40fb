/*
 * Keeps Firebase Performance traces by name, so a trace can be started in one place and stopped
 * elsewhere.
 */
package com.elnenor.fitsosports.app

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

object TraceManager {
    private val traces: MutableMap<String, Trace> = mutableMapOf()
    private val firebaseInstance by lazy {
        FirebasePerformance.getInstance()
    }

    fun startTrace(key: String, attributes: Map<String, String>) {
        // Starting a key again replaces the stored trace without stopping the old one; stopTrace
        // on an unknown key does nothing.
        traces[key] = firebaseInstance.newTrace(key)
        attributes.keys.forEach { traceKey ->
            attributes[traceKey]?.let { traces[key]?.putAttribute(traceKey, it) }
        }
        traces[key]?.start()
    }

    fun stopTrace(key: String) {
        traces[key]?.stop()
    }
}
