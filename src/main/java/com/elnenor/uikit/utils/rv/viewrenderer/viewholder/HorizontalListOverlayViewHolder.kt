/*
 * Holds a horizontal list shown over a background, together with three possible overlay views that
 * fade as the list is scrolled. The init block installs a horizontal span grid layout manager that
 * looks items up in this holder's adapter, and adds base spacing between items. layoutType must be
 * set before onRefresh, which attaches one FadeOnScrollListener for the overlay that matches the
 * type. onReset removes every scroll listener from the list. Calling onRefresh twice without an
 * onReset in between therefore stacks two fade listeners on the same view.
 */
package com.elnenor.uikit.utils.rv.viewrenderer.viewholder

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.utils.rv.SushiRecyclerView
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.ViewHolderActions
import data.ConfigurableSpacingDecoration
import tellatec.BaseHorizontalRenderer
import tellatec.TellaTecRenderer

class HorizontalListOverlayViewHolder(
    view: View,
    list: List<BaseHorizontalRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    @JvmField val actionListener: BGActionListener? = null,
) : RecyclerView.ViewHolder(view), ViewHolderActions {

    /**
     * Empty by default, which matches no case in onRefresh, so no fade listener is added until a
     * known type is set.
     */
    var layoutType: String = ""
    val adapter = UniversalAdapter(list)
    val recyclerView: RecyclerView = itemView.findViewById<SushiRecyclerView>(R.id.recyclerView)
    val featureSetText: ZTextView = itemView.findViewById(R.id.tv_feature_set)
    val overlayImage: ImageView = itemView.findViewById(R.id.overlay_image)
    val type3Container: View = itemView.findViewById(R.id.type_3_container)

    init {
        val layoutManager =
            SpanLayoutConfigGridLayoutManager(
                itemView.context,
                orientation = RecyclerView.HORIZONTAL,
                spanItemProvider = object : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
                    override fun getItemAt(position: Int): Any? {
                        return adapter.getItemOrNull(position)
                    }
                },
            )
        // Lets the nested list's children go back to the recycler when the list is detached.
        layoutManager.recycleChildrenOnDetach = true
        recyclerView.layoutManager = layoutManager

        val configurationProvider = BaseSpacingConfigurationProvider(
            betweenSpacing = {
                recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }
        )
        recyclerView.addItemDecoration(
            ConfigurableSpacingDecoration(
                configurationProvider,
            ),
        )
    }

    /**
     * Receives the action behind a tapped BGActionSpan; the action may be null.
     */
    interface BGActionListener {
        fun onBGActionButtonClicked(actionItem: ActionItemData?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onReset() {
        recyclerView.clearOnScrollListeners()
    }

    /**
     * Type 2 only fades the image. Types 1 and 3 also drop the view's elevation while fading and
     * restore it at the start. Any other type attaches nothing.
     */
    override fun onRefresh() {
        when (layoutType) {
            "bg_layout_type_1" -> recyclerView.addOnScrollListener(
                createFadeListener(
                    view = featureSetText,
                    animate = true,
                ),
            )

            "bg_layout_type_2" -> recyclerView.addOnScrollListener(
                createFadeListener(
                    view = overlayImage,
                    animate = false,
                ),
            )

            "bg_layout_type_3" -> recyclerView.addOnScrollListener(
                createFadeListener(
                    view = type3Container,
                    animate = true,
                ),
            )
        }
    }

    fun createFadeListener(view: View?, animate: Boolean): RecyclerView.OnScrollListener =
        FadeOnScrollListener(view, animate)

    // Fades the view out while the list scrolls away from its start and restores it once back at the start
    class FadeOnScrollListener(
        val fadeView: View?,
        val animate: Boolean,
    ) : RecyclerView.OnScrollListener() {
        // Running sum of horizontal dx. It restarts only when a new listener is created, which the
        // onReset and onRefresh pair does.
        var scrolled = 0f
        // A quarter of the screen width, taken as half of the half-width. The fadeView context is
        // read with !!, so a null view throws here.
        val threshold: Float = TellaTecRenderer.getHalfScreenWidth(fadeView?.context!!).toFloat() / 2

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrolled += dx
            // Example with threshold 270: scrolled 27 gives alpha 0.9, and 135 gives 0.5. At 300
            // the value is negative, so it falls outside the range and the branch below sets alpha
            // to 0. Scrolling left past the start gives a value above 1, which is also skipped.
            val newAlpha = (threshold - scrolled) / threshold
            if (newAlpha.toDouble() in 0.0..1.0) {
                // Below 0.9, that is once the scroll passes a tenth of the threshold, animated
                // views lose their elevation.
                if (newAlpha < 0.9) {
                    if (fadeView != null && animate) ViewCompat.setElevation(fadeView, 0f)
                }
                fadeView?.alpha = newAlpha
            }

            if (scrolled > threshold) {
                fadeView?.alpha = 0f
            } else if (scrolled == 0f) {
                if (fadeView != null && animate) ViewCompat.setElevation(fadeView, 10f)
                fadeView?.alpha = 1f
            }
            // Stores the current offset as a Float in the view's tag.
            fadeView?.tag = scrolled
        }
    }
}
