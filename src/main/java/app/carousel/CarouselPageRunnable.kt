package app.carousel

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.elnenor.fitsosports.R

/**
 * Moves the carousel's pager on by one page, back to the first after the last.
 */
class CarouselPageRunnable(private val carousel: View, private val items: List<CarouselGalleryItem>?, @Suppress("UNUSED_PARAMETER") type: Int) : Runnable {
    override fun run() {
        val pager = carousel.findViewById<ViewPager>(R.id.viewPager) ?: return
        val count = items?.size ?: return
        if (count < 2) return
        pager.setCurrentItem((pager.currentItem + 1) % count, true)
    }
}
