/*
 * Holds the shared logging executor, which is created once, when the object is first used.
 */
package com.elnenor.commons.concurrency

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ThreadPools {

    private val KEEP_ALIVE_SECONDS = 10
    val logsExecutor: ThreadPoolExecutor

    init {
        // Keeps one core thread. Extra threads, up to three in all, start only when the 100-slot
        // queue is full, and they stop after 10 idle seconds.
        logsExecutor = ThreadPoolExecutor(1, 3, KEEP_ALIVE_SECONDS.toLong(), TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable>(100), NamedThreadFactory("logs")
        )
        ThreadPoolExecutor(0, 2, KEEP_ALIVE_SECONDS.toLong(), TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable>(50), NamedThreadFactory("init-bg"))
        ThreadPoolExecutor(1, 2, KEEP_ALIVE_SECONDS.toLong(), TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable>(100), NamedThreadFactory("tracking"))
    }
}
