/*
 * Renders ZCarouselGalleryRvData as a CarouselGalleryView whose height follows the screen width.
 * It also handles partial updates that restyle one page's toggle button without rebinding the
 * whole carousel. createViewHolder builds the view with the optional lifecycle observer and
 * interaction, then wraps it in a WindowAwareCallbackViewHolder where the view fills all three
 * roles. bindPayloads lets the base class handle payloads first. Then, for each
 * CarouselDataNotifier, it finds the visible page whose toggle is the same object as the one at
 * the notified position, and reapplies toggle defaults to that button.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.carousel.CarouselDataNotifier
import app.carousel.CarouselPagerAdapter
import app.snippet.action.ToggleInteractionListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.organisms.snippets.helper.ButtonBinder
import com.elnenor.uikit.organisms.snippets.helper.ZLifecycleObserver
import com.elnenor.uikit.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.elnenor.uikit.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.elnenor.uikit.organisms.snippets.rescards.RightToggleButtonProvider
import com.elnenor.uikit.utils.getScreenWidth
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import tellatec.ColumnSnippetRenderer
import tellatec.WindowAwareCallbackViewHolder
import tellatec.WindowAwareViewHolder

class CarouselGalleryRenderer(
    private val interaction: CarouselGalleryView.CarouselInteraction? = null,
    val observer: ZLifecycleObserver? = null
) : ColumnSnippetRenderer<ZCarouselGalleryRvData>(ZCarouselGalleryRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<ZCarouselGalleryRvData> {
        // The height is the screen width divided by 1.75, truncated. For a 1080 px wide screen
        // that gives 617 px, since 1080 / 1.75 = 617.14.
        return CarouselGalleryView(parent.context, null, 0, observer).let { view ->
            view.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (parent.context.getScreenWidth() / 1.75f).toInt()
                )
            // Set once at creation, so every bind reuses the interaction given to this renderer.
            view.setInteraction(interaction)

            // The same view is passed in all three positions, so it must meet every role the
            // holder expects.
            WindowAwareCallbackViewHolder(view, view, view)
        }
    }

    override fun bindPayloads(data: ZCarouselGalleryRvData, holder: WindowAwareViewHolder<ZCarouselGalleryRvData>?, payloads: List<Any>) {
        val itemData: ZCarouselGalleryRvData = data as ZCarouselGalleryRvData
        val viewHolder = holder
        super.bindPayloads(itemData, viewHolder, payloads)

        // Every payload is visited. Types other than CarouselDataNotifier fall through the when
        // and change nothing here.
        val iterator = payloads.iterator()
        while (iterator.hasNext()) {
            val payload = iterator.next()

            when (payload) {
                is CarouselDataNotifier -> {
                    // A notifier without data is skipped, and the loop moves on to the next
                    // payload.
                    val actionData = payload.data ?: continue
                    (viewHolder?.itemView as? CarouselGalleryView)?.apply {
                        // The ViewPager's child order is not the adapter order, so the page is the
                        // child whose rightAction shows the toggle of the item at that position. When
                        // that page is not currently built, the payload changes nothing.
                        val pageToggle = ((viewPager.adapter as? CarouselPagerAdapter)?.items
                            ?.getOrNull(payload.position)?.data as? RightToggleButtonProvider)?.rightToggleButton
                        (0 until viewPager.childCount).mapNotNull { viewPager.getChildAt(it).findViewById<ZButton>(R.id.rightAction) }
                            .firstOrNull { pageToggle != null && it.currentData === pageToggle }
                            ?.also { zButton ->
                                ButtonBinder.applyToggleDefaults(
                                    (zButton), actionData, null,
                                    interaction = interaction as? ToggleInteractionListener
                                )
                            }
                    }
                }
            }
        }
    }

    companion object
}
