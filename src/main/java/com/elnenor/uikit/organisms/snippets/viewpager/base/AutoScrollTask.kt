/*
 * On each timer tick, which runs on the timer's own thread, posts the runnable to the handler's
 * thread, but only while shouldAutoScroll is true.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.base

import android.os.Handler
import java.util.TimerTask

class AutoScrollTask(
    val snippetData: BaseViewPagerSnippetData<*>,
    val handler: Handler,
    val runnable: Runnable,
): TimerTask() {
    override fun run() {
        if (snippetData.shouldAutoScroll == true) {
            handler.post(runnable)
        }
    }
}
