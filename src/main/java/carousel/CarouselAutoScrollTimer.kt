/*
 * Runs one page of carousel auto-scroll. While it counts down, it fills the current page's
 * progress indicator by the percentage of time elapsed. When it finishes, it moves to the next
 * page and wraps to the first page after the last one.
 */
package carousel

import android.os.CountDownTimer
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.carouselView.CarouselView
import com.elnenor.uikit.organisms.snippets.carouselView.indicator.ProgressCarouselIndicator

class CarouselAutoScrollTimer(private val duration: Long, interval: Long, private val carouselView: CarouselView) :
    CountDownTimer(duration, interval) {
    override fun onFinish() {
        carouselView.pageIndex++
        // After the last page, complete its indicator and wrap back to the first page
        if (carouselView.data?.data?.size == carouselView.pageIndex) {
            (carouselView.findCachedView(R.id.progress_tab_indicator) as ProgressCarouselIndicator).updateProgress(carouselView.pageIndex - 1, 0)
            carouselView.pageIndex = 0
        }
        carouselView.viewPager.setCurrentItem(carouselView.pageIndex, true)
    }

    /**
     * Progress is elapsed time over total time, times 100. For example, a duration of 5000 with
     * 2000 left gives 3000 / 5000 * 100 = 60.
     */
    override fun onTick(millisUntilFinished: Long) {
        (carouselView.findCachedView(R.id.progress_tab_indicator) as ProgressCarouselIndicator).updateProgress(carouselView.pageIndex, ((duration - millisUntilFinished).toFloat() / duration * 100).toInt())
    }
}
