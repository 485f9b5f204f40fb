/*
 * A card-styled FrameLayout that inflates a fixed layout and binds a V2ImageTextSnippetDataType20
 * into it. It shows a title, subtitle and image, plus an optional bottom copy row and an optional
 * overlay image and text. Every view lookup goes through a per-instance id cache. Clicks on the
 * card and on the copy icon go to the listener together with the data last passed to setData.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type20

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.bindImageDefaults
import com.elnenor.uikit.utils.bindMarkdownText
import com.elnenor.uikit.utils.bindMarkdownTextDefaults
import com.elnenor.uikit.utils.bindTextView
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.setRoundedBackground
import data.DataReceiver
import app.ui.snippets.V2EvleTo0Listener

class ZV2ImageTextSnippetType20(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2EvleTo0Listener?
) : FrameLayout(ctx, attrs, defStyleAttr),
    DataReceiver<V2ImageTextSnippetDataType20> {

    /**
     * Holds whatever setData last received, including null. The click handlers read it at click
     * time, so they act on the latest bind.
     */
    var currentData: V2ImageTextSnippetDataType20? = null
    /**
     * Caches id to view lookups for this instance.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    // Looks a view up by id once and keeps it for later calls
    fun findCachedView(@IdRes id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // Only found views are cached, so an id that is missing is searched again on every
            // call.
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * The layout must be inflated before any findCachedView call. Otherwise the icon lookup below
     * would find nothing and cache nothing.
     */
    init {
        inflate(context, R.layout.layout_image_text_v2_type20, this)
        setRoundedBackground(
            ContextCompat.getColor(context,
                R.color.sushi_white
            ), resources.getDimension(R.dimen.sushi_spacing_extra)
        )
        elevation = resources.getDimension(R.dimen.sushi_spacing_micro)

        // The listener is called only when the current data has a clickAction; otherwise a tap
        // does nothing.
        setOnClickListener {
            currentData?.clickAction?.let { interaction?.onZV2ImageTextSnippetType20Clicked(this, currentData) }
        }
        // Registered once here, this handler checks the current copyIcon on each click. It
        // forwards only when the bound copy row has an icon.
        findCachedView(com.razorpay.R.id.icon)?.setOnClickListener {
            currentData?.copyContainer?.copyIcon
                ?.let { interaction?.onZV2ImageTextSnippetType20CopyIconClicked(currentData) }
        }
    }

    override fun setData(snippetData: V2ImageTextSnippetDataType20?) {
        currentData = snippetData
        // Null data clears currentData, so both click handlers become no-ops, but the views keep
        // showing the previous content.
        snippetData ?: return
        val scratchCardContainer = findCachedView(R.id.scratchviewcontainer) as CardView
        // The transition name is built from the snippet id, for example id 7 gives
        // "overlay_card_7". A null id gives "overlay_card_null".
        scratchCardContainer.transitionName = "overlay_card_" + snippetData.id

        (findCachedView(com.razorpay.R.id.title) as ZTextView?)?.bindTextView(
            ZTextData.fromTextData(
                24,
                snippetData.titleData,
                colorResId = R.color.sushi_black
            )
        )

        (findCachedView(R.id.subtitle1) as ZTextView?)?.bindTextView(
            ZTextData.fromTextData(
                size = 11,
                it = snippetData.subtitleData,
                colorResId = R.color.sushi_red_500
            )
        )

        (findCachedView(com.razorpay.R.id.image) as ZRoundedImageView?)?.loadImage(snippetData.imageData)

        // With a copy row, the bottom container is shown, its title is bound as markdown at size
        // 11 in the secondary text color, and its icon is set.
        snippetData.copyContainer?.run {
            findCachedView(R.id.bottomContainerLL)?.visibility = View.VISIBLE
            (findCachedView(R.id.subtitle2) as ZTextView?)?.bindMarkdownText(
                ZTextData.fromTextData(
                    size = 11,
                    it = this.titleData,
                    colorAttr = android.R.attr.textColorSecondary
                )
            )
            (findCachedView(com.razorpay.R.id.icon) as ZIconFontTextView?)?.bindIconFont(this.copyIcon)
        } ?: findCachedView(R.id.bottomContainerLL)?.apply {
            // Without a copy row the container becomes INVISIBLE rather than GONE, so it still
            // takes up its space in the layout.
            visibility = View.INVISIBLE
        }

        // The overlay appears only when it has an image. A missing overlay or a missing overlay
        // image hides both the container and the image view.
        snippetData.overlayContainer?.imageData?.let {
            (findCachedView(R.id.overlay_container) as FrameLayout).visibility = VISIBLE
            (findCachedView(R.id.overlay_image) as ZRoundedImageView?)?.bindImageDefaults(it)
        } ?: run {
            (findCachedView(R.id.overlay_container) as FrameLayout).visibility = View.GONE
            (findCachedView(R.id.overlay_image) as ZRoundedImageView).visibility = GONE
        }

        // The overlay text is toggled on its own, based only on the overlay title. It can
        // therefore be set visible even when the overlay container was hidden above.
        snippetData.overlayContainer?.titleData?.let {
            (findCachedView(R.id.overlay_text) as ZTextView).visibility = View.VISIBLE
            (findCachedView(R.id.overlay_text) as ZTextView?)?.bindMarkdownTextDefaults(
                ZTextData.fromTextData(
                    size = 11,
                    it = it,
                    colorAttr = android.R.attr.textColorSecondary
                )
            )
        } ?: run {
            (findCachedView(R.id.overlay_text) as ZTextView).visibility = GONE
        }
    }

    // The named argument makes these calls resolve to the primary constructor and its defaults
    constructor(
        ctx: Context,
        attrs: AttributeSet?,
        listener: V2EvleTo0Listener?
    ) : this(ctx, attrs, interaction = listener)

    /**
     * Leaves attrs at null and defStyleAttr at 0 through the primary constructor's defaults.
     */
    constructor(
        ctx: Context,
        listener: V2EvleTo0Listener?
    ) : this(ctx, interaction = listener)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
