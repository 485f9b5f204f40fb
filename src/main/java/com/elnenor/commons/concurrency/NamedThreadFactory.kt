/*
 * Builds non-daemon, normal-priority threads for pools, named from the prefix plus a per-factory
 * counter: "logs" gives logs-1-thread-1, logs-1-thread-2 and so on.
 */
package com.elnenor.commons.concurrency

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(val prefix: String) : ThreadFactory {

    private val poolNumber = AtomicInteger(1)
    private val group by lazy {
        System.getSecurityManager()?.threadGroup ?: Thread.currentThread().threadGroup
    }
    private val threadNumber = AtomicInteger(1)
    private val namePrefix by lazy {
        "$prefix-${poolNumber.getAndIncrement()}-thread-"
    }

    override fun newThread(r: Runnable): Thread {
        val t = Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0)
        // Threads take their daemon status and priority from the thread that creates them, so both
        // are reset here.
        if (t.isDaemon) t.isDaemon = false
        if (t.priority != Thread.NORM_PRIORITY) t.priority = Thread.NORM_PRIORITY
        return t
    }
}
