/*
 * Renders an ImageTextSnippetDataType24 as a card inflated from a layout. The outer FrameLayout
 * inflates its children and then builds a SnippetViewHolder over itself. That holder looks up the
 * child views, binds each data field to them and routes clicks to an Interaction. The holder reads
 * its data and interaction fields only when a click happens, so setInteraction may be called
 * before or after setData.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type24

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.TextFormatter
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import com.elnenor.uikit.utils.setTextOrHide
import data.DataReceiver
import utils.getItemAt

class ZImageTextSnippetType24 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType24> {

    /**
     * Every view lookup is nullable, so a layout missing an id skips that part of the binding
     * instead of failing; only container is required.
     */
    class SnippetViewHolder(view: View) : DataReceiver<ImageTextSnippetDataType24> {
        @JvmField var data: ImageTextSnippetDataType24? = null
        @JvmField var interaction: Interaction? = null
        val container: View = view.findViewById(R.id.container)
        val image = view.findViewById<ZRoundedImageView?>(R.id.image)
        val title = view.findViewById<ZTextView?>(R.id.title)
        val subtitle = view.findViewById<ZTextView?>(R.id.subtitle)
        val subtitle2 = view.findViewById<ZTextView?>(R.id.subtitle2)
        val subtitle3 = view.findViewById<ZTextView?>(R.id.subtitle3)
        val dismissIcon = view.findViewById<ZTextView?>(R.id.if_dismiss)
        val bottomSubtitle1 = view.findViewById<ZTextView?>(R.id.bottom_subtitle1)
        val bottomSubtitle2 = view.findViewById<ZTextView?>(R.id.bottom_subtitle2)
        val bottomSubtitle3 = view.findViewById<ZTextView?>(R.id.bottom_subtitle3)
        val separator = view.findViewById<View?>(R.id.separator2)

        init {
            // If resources is null, each colour falls back to 0.
            setSolidBackgroundWithStrokeDefaults(
                container,
                container.context.resources?.getColor(R.color.z_color_background) ?: 0,
                container.context.resources.getDimension(R.dimen.corner_radius_base),
                container.context.resources?.getColor(R.color.sushi_grey_300) ?: 0,
                container.context.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
            )
            // The listener reads data and interaction when the click happens, so a rebind or a new
            // interaction takes effect without re-registering.
            container.setOnClickListener { interaction?.onSnippetClicked(data) }
        }

        override fun setData(data: ImageTextSnippetDataType24?) {
            this.data = data

            if (data != null) {
                // A null or blank url hides the image entirely rather than leaving an empty frame.
                if (data.imageData?.url.isNullOrBlank()) {
                    image?.visibility = View.GONE
                } else {
                    image?.visibility = View.VISIBLE
                    image?.loadImage(data.imageData)
                }
                title?.let { bindTextViewDefaults(it, ZTextData.create(13, data.titleData)) }
                subtitle?.let { subtitleView ->
                    val subtitleTextData = ZTextData.create(14, data.subtitleData)
                    // Single-element arrays hold the one start icon, its colour and its size; a
                    // missing icon becomes an empty string.
                    val icons = arrayListOf(subtitleTextData.iconStartIcon ?: "")
                    val iconColors = arrayListOf(subtitleTextData.getIconStartColor(subtitleView.context))
                    val iconSizes = arrayListOf(
                        subtitleView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
                    )
                    // The text passed in is a literal dollar sign, two spaces, then the subtitle
                    // text. The formatted result is trimmed before setTextOrHide, which decides
                    // visibility.
                    subtitleView.setTextOrHide(
                        (
                            TextFormatter.formatIconText(
                                subtitleView.context,
                                "\$  ${subtitleTextData.text}",
                                icons.toTypedArray(),
                                iconColors.toIntArray(),
                                iconSizes.toFloatArray(),
                                false,
                                subtitleView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat(),
                                subtitleTextData.getTextColor(subtitleView.context)
                            )
                        ).trim()
                    )
                    subtitleTextData.type?.let { subtitleView.setTextViewType(it) }
                }
                // subtitle2 is hidden explicitly only when its data is null; otherwise its
                // visibility is left to bindTextViewDefaults.
                data.subtitleData2?.let {
                    subtitle2?.let { view -> bindTextViewDefaults(view, ZTextData.create(13, it)) }
                } ?: run { subtitle2?.visibility = View.GONE }
                data.subtitleData3?.let {
                    subtitle3?.let { view -> bindTextViewDefaults(view, ZTextData.create(13, it)) }
                    // The separator tracks subtitle3: it is shown only when that text is
                    // non-blank, and hidden along with it when subtitle3 is absent.
                    separator?.visibility = if (it.text.isNullOrBlank()) View.GONE else View.VISIBLE
                } ?: run {
                    subtitle3?.visibility = View.GONE
                    separator?.visibility = View.GONE
                }

                // Only indices 0 to 2 are bound, so any extra items are ignored. For example, a
                // two-item list shows bottomSubtitle1 and bottomSubtitle2 and hides
                // bottomSubtitle3.
                data.bottomSubtitles?.getItemAt(0)?.let {
                    bindTextViewDefaults(bottomSubtitle1, ZTextData.create(14, it))
                    bottomSubtitle1?.visibility = View.VISIBLE
                } ?: run { bottomSubtitle1?.visibility = View.GONE }

                data.bottomSubtitles?.getItemAt(1)?.let {
                    bindTextViewDefaults(bottomSubtitle2, ZTextData.create(14, it))
                    bottomSubtitle2?.visibility = View.VISIBLE
                } ?: run { bottomSubtitle2?.visibility = View.GONE }

                data.bottomSubtitles?.getItemAt(2)?.let {
                    bindTextViewDefaults(bottomSubtitle3, ZTextData.create(14, it))
                    bottomSubtitle3?.visibility = View.VISIBLE
                } ?: run { bottomSubtitle3?.visibility = View.GONE }

                // The dismiss listener captures this binding's data and reports it to whichever
                // interaction is current at click time.
                if (data.shouldShowDismiss == true) {
                    dismissIcon?.visibility = View.VISIBLE
                    dismissIcon?.setOnClickListener { interaction?.onSnippetDismissed(data) }
                } else {
                    dismissIcon?.visibility = View.GONE
                }
            }

            // This runs last, even for null data, because setOnClickListener in init makes the
            // container clickable. The container therefore ends up clickable only when a click
            // action exists.
            container.isClickable = data?.clickAction != null
        }
    }

    val holder: SnippetViewHolder

    init {
        // The layout must be inflated into this view before the holder is built, since the
        // holder's findViewById calls search this view's children.
        inflate(context, R.layout.layout_infinity_home_banner, this)
        holder = SnippetViewHolder(this)
    }

    fun setInteraction(interaction: Interaction?) {
        holder.interaction = interaction
    }

    /**
     * Null input is ignored here, so the previous binding stays on screen.
     */
    override fun setData(data: ImageTextSnippetDataType24?) {
        data ?: return
        holder.setData(data)
    }

    /**
     * Implementations receive the bound data object, or null if a click happens before any data is
     * set.
     */
    interface Interaction {
        fun onSnippetClicked(data: ImageTextSnippetDataType24?)
        fun onSnippetDismissed(data: ImageTextSnippetDataType24?)
    }
}
