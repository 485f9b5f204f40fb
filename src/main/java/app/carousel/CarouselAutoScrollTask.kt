/*
 * Timer task whose every tick posts the carousel view's update runnable to the view's handler, but
 * only while the carousel data asks for auto-scroll.
 */
package app.carousel

import com.elnenor.uikit.organisms.snippets.imagetext.type19.CarouselGalleryView
import java.util.TimerTask

class CarouselAutoScrollTask(private val carouselView: CarouselGalleryView) : TimerTask() {
    override fun run() {
        if (carouselView.carouselData
                ?.shouldAutoScroll == true
        ) {
            carouselView.updateRunnable?.let { carouselView.handler?.post(it) }
        }
    }
}
