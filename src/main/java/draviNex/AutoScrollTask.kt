/*
 * Timer task that, on each tick, hands the runnable to the handler's thread, but only while
 * data.shouldAutoScroll is true.
 */
package draviNex

import android.os.Handler
import com.elnenor.uikit.organisms.snippets.imagetext.draviNexTypes.ZMultiScrollViewRvData
import java.util.TimerTask

class AutoScrollTask (
    val data: ZMultiScrollViewRvData,
    val handler: Handler,
    val runnable: Runnable
) : TimerTask() {

    override fun run() {
        // A null flag counts as false, so that tick is skipped.
        if (data.shouldAutoScroll == true) {
            handler.post(runnable)
        }
    }
}
