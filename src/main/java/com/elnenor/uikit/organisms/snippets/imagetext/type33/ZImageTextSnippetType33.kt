/*
 * Binds an image-and-text snippet card from ImageTextSnippetDataType33 onto views inflated from
 * one layout. The init block inflates the layout, rounds the card, clips the background image to
 * the card's corner radius and sets a click listener. After that, each call to setData pushes the
 * data into the child views. Child views are looked up through findCachedView, which remembers
 * each view it finds. setData works on whatever init inflated, so construction must finish before
 * any binding.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type33

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZSeparator
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.TextFormatter
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.bindRoundedImage
import com.elnenor.uikit.utils.bindRoundedImageDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.getTextViewType
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView

import data.DataReceiver
import app.snippet.imagetext33.ImageTextType33Interaction
import app.snippet.click2.SnippetClickListener

/**
 * Card view that receives snippet data through DataReceiver and holds an optional interaction
 * object passed at construction.
 */
class ZImageTextSnippetType33 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: ImageTextType33Interaction? = null
) : CardView(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType33> {

    companion object{

        const val DEFAULT_FLAG = 0

    }
    // Cache of child views looked up by id
    private var viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Holds the most recent non-null data given to setData, so a null call leaves the previous
     * value here.
     */
    @JvmField var data: ImageTextSnippetDataType33? = null
    val interaction: ImageTextType33Interaction? = interaction


    /**
     * Set in init to the view with id image, the same view whose outline is clipped to the card
     * radius.
     */
    var bgImage: View? = null

    /**
     * Pixel size from size_42, used as the fallback height and width for the left, right and top
     * images when the data gives none.
     */
    private val defaultImageSize: Int

    /**
     * Null input returns at once, so every view keeps what the previous bind gave it.
     */
    override fun setData(data: ImageTextSnippetDataType33?) {
        if (data == null) return

        // Only the true case touches the image background; false or null leave the background as
        // it already was.
        if (data.isSelectable == true) {
            (findCachedView(R.id.image) as ZRoundedImageView).background = ContextCompat.getDrawable(
                context, R.drawable.universal_ripple)
        }

        this.data = data

        if (data.showSeparator == true) {
            (findCachedView(R.id.separator) as ZSeparator).visibility = View.VISIBLE
        } else {
            (findCachedView(R.id.separator) as ZSeparator).visibility = View.GONE
        }

        data.leftImageData?.let { imageData ->
            (findCachedView(R.id.leftImage) as ZRoundedImageView).layoutParams.run {
                // Sizes change only when the params are FrameLayout params; any other params type
                // is left as it is.
                if (this is FrameLayout.LayoutParams) {
                    this.height = data.leftImageData?.height?.dpToPx() ?: defaultImageSize
                    // Width is the given width, else the pixel height times aspectRatio (default
                    // 1) truncated to Int, else defaultImageSize. For example, if a height of 40
                    // dp becomes 120 px and aspectRatio is 1.5, width is 180 px. With neither
                    // width nor height set, aspectRatio is ignored.
                    this.width = data.leftImageData?.width?.dpToPx()
                        ?: data.leftImageData?.height?.dpToPx()?.times(data.leftImageData?.aspectRatio ?: 1f)?.toInt()
                                ?: defaultImageSize
                }
            }
            (findCachedView(R.id.leftImage) as ZRoundedImageView).bindRoundedImage(
                ZImageData.fromImageData(imageData),context, ImageType.CIRCLE)
        }
        // Same sizing rules as the left image, but bound with the default image type instead of
        // CIRCLE.
        data.rightImageData?.let { imageData ->
            (findCachedView(R.id.rightImage) as ZRoundedImageView).layoutParams.run {
                if (this is FrameLayout.LayoutParams) {
                    this.height = data.rightImageData?.height?.dpToPx() ?: defaultImageSize
                    this.width = data.rightImageData?.width?.dpToPx()
                        ?: data.rightImageData?.height?.dpToPx()
                            ?.times(data.rightImageData?.aspectRatio ?: 1f)?.toInt()
                                ?: defaultImageSize
                }
            }
            (findCachedView(R.id.rightImage) as ZRoundedImageView).bindRoundedImageDefaults(
                ZImageData.fromImageData(imageData),context)
        }

        // For inactive data, fills the root container with bgColor (grey 100 if it doesn't
        // resolve) and adds a dimen_13 corner radius and a femto-wide grey stroke.
        if (data.isInactive == true) {
            (findCachedView(R.id.root_container) as FrameLayout).setSolidBackgroundWithStrokeDefaults(
                context.resolveColor(data.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_100),
                context.resources.getDimensionPixelOffset(R.dimen.dimen_13).toFloat(),
                ContextCompat.getColor(context, R.color.sushi_grey_100),
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    .toFloat(),
            )
        }

        (findCachedView(R.id.topImage) as ZRoundedImageView).visibility = View.GONE
        // The top image is hidden just above, so a bind without topImageData clears one shown by
        // an earlier bind.
        data.topImageData?.let {
            (findCachedView(R.id.topImage) as ZRoundedImageView).visibility =
                View.VISIBLE

            // ROUNDED uses the mini spacing, and CIRCLE uses half the pixel height (or the extra
            // spacing when height is null). Any other type, including null, gets zero radius.
            val radius: Float = when (data.topImageData?.type) {
                ImageType.ROUNDED ->
                    resources.getDimension(R.dimen.sushi_spacing_mini)
                ImageType.CIRCLE -> {
                    data.topImageData?.height?.let { height ->
                        (height.dpToPx() / 2).toFloat()
                    } ?: run { resources.getDimension(R.dimen.sushi_spacing_extra) }
                }
                else -> resources.getDimension(R.dimen.dimen_0)
            }

            (findCachedView(R.id.topImage) as ZRoundedImageView).layoutParams.run {
                if (this is FrameLayout.LayoutParams) {
                    // Unlike the side images, width here never falls back to an aspect ratio, only
                    // to defaultImageSize.
                    this.height = data.topImageData?.height?.dpToPx() ?: defaultImageSize
                    this.width = data.topImageData?.width?.dpToPx() ?: defaultImageSize
                }
            }
            (findCachedView(R.id.topImage) as SushiRoundedImageView?)?.setCornerRadius(radius)
            loadImage(
                findCachedView(R.id.topImage) as ZRoundedImageView,
                data.topImageData,
            )
        }

        // Title uses text type 23 when the data sets none, with at most 3 lines unless maxLines is
        // given.
        val titleData = data.titleData
        (findCachedView(R.id.title) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(23, titleData),
        )
        (findCachedView(R.id.title) as ZTextView).maxLines =
            titleData?.maxLines ?: 3

        // Subtitle text gets a "$" placeholder for each icon. For example, a prefix icon and the
        // text "Open" give "$  Open". The iconCodes list is filled in the same left-to-right order
        // as the placeholders.
        data.subtitleData?.let {
            (findCachedView(R.id.subtitle) as ZTextView).visibility = View.VISIBLE
            val text = it.text
            val color = context.resolveColor(it.color)
                ?: ContextCompat.getColor(context, R.color.sushi_black)
            val suffixIconCode = it.suffixIcon?.code
            val prefixIconCode = it.prefixIcon?.code
            val subtitleView = findCachedView(R.id.subtitle) as ZTextView
            val builder = StringBuilder()
            val iconCodes = ArrayList<String>()
            // Null or empty codes add neither a placeholder nor a code, so the placeholder count
            // always equals iconCodes.size.
            if (!prefixIconCode.isNullOrEmpty()) {
                builder.append("$").append(" ").append(" ")
                iconCodes.add(prefixIconCode)
            }
            builder.append(text)
            if (!suffixIconCode.isNullOrEmpty()) {
                builder.append(" ").append(" ").append("$")
                iconCodes.add(suffixIconCode)
            }
            subtitleView.text = TextFormatter.formatIconText(
                subtitleView.context,
                builder,
                iconCodes.toTypedArray(),
                null,
                null,
                false,
                subtitleView.context.getDimenPixels(R.dimen.sushi_textsize_300),
                color
            )
            (findCachedView(R.id.subtitle) as ZTextView).setTextViewType(
                it.font?.getTextViewType() ?: 12
            )
            (findCachedView(R.id.subtitle) as ZTextView).setTextColor(
                context.resolveColor(it.color)
                    ?: ContextCompat.getColor(context, R.color.sushi_black)
            )
            (findCachedView(R.id.subtitle) as ZTextView).maxLines =
                it.maxLines ?: 3

        } ?: findCachedView(R.id.subtitle).run { (this as ZTextView).visibility = View.GONE }

        (findCachedView(R.id.subtitle2) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(12, data.subtitle2Data)
        )

        (findCachedView(R.id.subtitle) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(12, data.subtitleData)
        )


        (findCachedView(R.id.subtitle2) as ZTextView).maxLines =
            data.subtitle2Data?.maxLines ?: 3
        (findCachedView(R.id.subtitle2) as ZTextView).compoundDrawablePadding =
            AppResources.getDimensionPixelOffset2(R.dimen.sushi_spacing_micro)

        // The cross shows only when shouldShowCross converts to exactly 1. Null or any other value
        // hides it.
        val shouldShowCross = data.shouldShowCross
        val cross = shouldShowCross?.takeIf { it.toInt() == 1 }?.toInt()
        cross?.let {
            (findCachedView(R.id.cancel) as ZIconFontTextView).visibility = View.VISIBLE

        } ?: findCachedView(R.id.cancel).run { (this as ZIconFontTextView).visibility = View.GONE}

        // A null rightIcon hides the icon view. Any other value shows it and binds the icon font.
        if (data.rightIcon == null) {
            (findCachedView(R.id.right_icon) as ZIconFontTextView).visibility = View.GONE

        } else {
            (findCachedView(R.id.right_icon) as ZIconFontTextView).visibility = View.VISIBLE

            (findCachedView(R.id.right_icon) as ZIconFontTextView).bindIconFont(
                data.rightIcon
            )
        }
        (findCachedView(R.id.tagView) as ZTag).updateTag(data.tagData)
    }

    /**
     * Inflates the snippet layout into this card, then sets the card's radius, elevation and
     * clipping.
     */
    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_33, this)
        // When no cornerRadiusData is available, the card radius falls back to
        // corner_radius_large.
        radius = data?.cornerRadiusData?.dpToPx()?.toFloat()
            ?: resources.getDimension(R.dimen.corner_radius_large)
        elevation = context.getDimenPixels(R.dimen.sushi_spacing_mini).toFloat()

        // With clipping off, children can draw outside their parent's bounds and padding.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        bgImage = findCachedView(R.id.image) as ZRoundedImageView
        (findCachedView(R.id.image) as ZRoundedImageView).outlineProvider = object : ViewOutlineProvider() {
            // Reads the card's radius each time an outline is requested, so the image stays
            // clipped to the card's current corner radius.
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    0, 0, view.width, view.height,
                    radius
                )
            }
        }
        (findCachedView(R.id.image) as ZRoundedImageView).clipToOutline = true


        // The val is assigned here during construction, before any setData call can read it.
        defaultImageSize = resources.getDimensionPixelSize(R.dimen.size_42)
        resources.getDimensionPixelSize(R.dimen.size_20)

        // Clicks on the whole card go through a SnippetClickListener built around this view.
        setOnClickListener(SnippetClickListener(this))

    }

    /**
     * Finds a view by id and keeps it in viewCache for later calls. A missing id returns null
     * without caching, so the next call searches again.
     */
    private fun findCachedView(id: Int): View? {
        if (!viewCache.containsKey(id)) viewCache[id] = findViewById<View>(id) ?: return null
        return viewCache[id]
    }

}
