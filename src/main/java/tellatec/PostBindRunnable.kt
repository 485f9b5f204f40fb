/*
 * The typed constructors pair rail data with its RecyclerView or a zalvorix section with an
 * animator listener, and run tells the two jobs apart by the first value's type.
 */
package tellatec

import android.animation.Animator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zalvorix.ZalvoRixSection
import com.elnenor.uikit.utils.rv.data.HorizontalRvData

/** Work posted to a view after a bind: scroll a rail to its saved position, or slide the zalvorix bar in. */
class PostBindRunnable private constructor(private val first: Any, private val second: Any) : Runnable {

    constructor(data: HorizontalRvData, recyclerView: RecyclerView) : this(data as Any, recyclerView as Any)

    constructor(section: ZalvoRixSection, listener: Animator.AnimatorListener) : this(section as Any, listener as Any)

    override fun run() {
        val data = first as? HorizontalRvData
        if (data != null) {
            // No saved position leaves the rail as it is; with position 5 and offset 24, a
            // LinearLayoutManager puts item 5 at 24 px from the start edge, and other layout
            // managers are skipped.
            val position = data.scrollToPos ?: return
            (((second as RecyclerView).layoutManager) as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(position, data.scrollOffset)
            return
        }
        (first as ZalvoRixSection).root.animate()
            .translationY(0f)
            .setListener(second as Animator.AnimatorListener)
            .start()
    }
}
