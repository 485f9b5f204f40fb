/*
 * Renders one buddy row from a BuddyItemSnippetData: a strip of images, a title, a subtitle, a
 * right icon shown only when selected, a right button and a tag. The init block inflates the
 * layout and attaches click listeners to the whole row and to the right button. setData then fills
 * each child, hiding the title, subtitle and image strip when their data is null. Every child
 * lookup goes through findViewCached, so repeated setData calls on a reused row skip repeated view
 * searches, and createImageView builds each image's size, corners, margin and grey look from its
 * ImageData.
 */
package com.elnenor.uikit.snippets

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.slotSelection.view.SlotSelectionHelper
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.loadImage
import data.DataReceiver

class BuddyItemSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: Listener? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<BuddyItemSnippetData> {

    interface Listener : ClickActionHandler {
        fun onBuddyItemSnippetClicked(snippetData: BuddyItemSnippetData)
    }

    /**
     * Keeps the last non-null data.
     */
    @JvmField var data: BuddyItemSnippetData? = null
    /**
     * Caches views by resource id. An entry is added only when the lookup finds a view, and
     * nothing ever removes entries, so the cache assumes the inflated children are never replaced.
     */
    private var viewCache: MutableMap<Int, View?> =
        mutableMapOf<Int, android.view.View?>()

    companion object {
        // Serves both as the index of the first image and as the zero margin for the top, right
        // and bottom sides.
        const val DEFAULT_VALUE = 0
    }

    init {
        inflate(context, R.layout.buddy_item_snippet, this)
        this.setOnClickListener(BuddyItemSnippetClickListener(this, listener))
        (findViewCached(com.elnenor.fitsosports.R.id.right_button) as ZButton).setOnClickListener(
            BuddyItemSnippetClickListener(
                listener,
                this
            )
        )
    }


    /**
     * Size falls back to size_32 for each missing dimension. For example, an ImageData with height
     * 40 and no width gives a view 40dp high and size_32 wide.
     */
    fun createImageView(index: Int, imageData: ImageData?): ZRoundedImageView = ZRoundedImageView(
        context
    ).apply {
        // For CIRCLE the radius is half of a height, so a 32dp image gets a 16dp radius. That
        // height is this item's own height.
        cornerRadius =
            when (imageData?.type) {
                ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                ImageType.CIRCLE -> {
                    (imageData.height?.dpToPx() ?: resources.getDimensionPixelSize(R.dimen.size_32)) / 2f
                }
                else -> resources.getDimension(R.dimen.dimen_0)
            }
        val height =
            imageData?.height?.dpToPx() ?: resources.getDimensionPixelSize(R.dimen.size_32)
        val width =
            imageData?.width?.dpToPx() ?: resources.getDimensionPixelSize(R.dimen.size_32)
        val params = LinearLayout.LayoutParams(width, height)
        // Only the first image keeps a zero start margin. Each later image gets the
        // sushi_spacing_mini_negative start margin relative to the image before it.
        if (index != DEFAULT_VALUE) {
            params.setMargins(
                resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini_negative),
                DEFAULT_VALUE,
                DEFAULT_VALUE,
                DEFAULT_VALUE
            )
        }
        layoutParams = params
        // A saturation of 0 turns the image greyscale. An alpha of 128 out of 255 draws it at
        // about half opacity.
        if (imageData?.isGrey == true) {
            val saturationMatrix = ColorMatrix()
            saturationMatrix.setSaturation(0F)
            val filter = ColorMatrixColorFilter(saturationMatrix)
            colorFilter = filter
            imageAlpha = 128 // 128 = 0.5
        }
        loadImage(imageData)
    }

    /**
     * A null input returns early, so the previous data and the views it bound stay on screen.
     */
    override fun setData(newData: BuddyItemSnippetData?) {
        if (newData == null) {
            return
        }
        data = newData

        // data was just set to newData, so both checks read the same object. The strip hides only
        // when there is neither a list nor a single image.
        if (newData.imagesData == null && data?.imageData == null) {
            (findViewCached(com.elnenor.fitsosports.R.id.images_list) as LinearLayout).visibility =
                GONE
        } else {
            (findViewCached(com.elnenor.fitsosports.R.id.images_list) as LinearLayout).visibility =
                VISIBLE
            (findViewCached(com.elnenor.fitsosports.R.id.images_list) as LinearLayout).removeAllViews()
            // A single imageData is shown only when there is no imagesData list. When a list is
            // present, imageData is ignored.
            if (newData.imagesData == null && data?.imageData != null) {
                (findViewCached(com.elnenor.fitsosports.R.id.images_list) as LinearLayout).addView(
                    createImageView(0, data?.imageData)
                )
            }
            // removeAllViews above keeps images from piling up when setData is called again on the
            // same row.
            newData.imagesData?.forEachIndexed { index, imageData ->
                (findViewCached(com.elnenor.fitsosports.R.id.images_list) as LinearLayout).addView(
                    createImageView(index, imageData)
                )
            }
        }
        if (data?.titleData == null) {
            (findViewCached(com.elnenor.fitsosports.R.id.titleView) as ZTextView).visibility = GONE
        } else {
            (findViewCached(com.elnenor.fitsosports.R.id.titleView) as ZTextView).visibility =
                VISIBLE
            (findViewCached(com.elnenor.fitsosports.R.id.titleView) as ZTextView).bindTextViewDefaults(
                ZTextData.fromTextData(
                    24,
                    data?.titleData,
                    colorAttr = android.R.attr.textColorPrimary
                )
            )
        }
        if (data?.subtitleData == null) {
            (findViewCached(com.elnenor.fitsosports.R.id.description) as ZTextView).visibility =
                GONE
        } else {
            (findViewCached(com.elnenor.fitsosports.R.id.description) as ZTextView).visibility =
                VISIBLE
            (findViewCached(com.elnenor.fitsosports.R.id.description) as ZTextView).bindTextViewDefaults(
                ZTextData.fromTextData(
                    13,
                    data?.subtitleData,
                    colorResOverride = R.color.sushi_grey_700
                )
            )
        }
        // When iconData is null, the icon text falls back to the large tick glyph.
        if (data?.iconData != null) {
            (findViewCached(com.elnenor.fitsosports.R.id.rightIcon) as ZIconFontTextView).text =
                data?.iconData?.code
        } else {
            (findViewCached(com.elnenor.fitsosports.R.id.rightIcon) as ZIconFontTextView).text =
                context.getString(com.elnenor.fitsosports.R.string.icon_font_tick_large)
        }
        // INVISIBLE rather than GONE keeps the icon's space reserved. Because of that, selecting a
        // row does not shift its other content.
        if (data?.isSelected == true) {
            (findViewCached(com.elnenor.fitsosports.R.id.rightIcon) as ZIconFontTextView).visibility =
                VISIBLE
        } else {
            (findViewCached(com.elnenor.fitsosports.R.id.rightIcon) as ZIconFontTextView).visibility =
                INVISIBLE
        }
        (findViewCached(com.elnenor.fitsosports.R.id.right_button) as ZButton).bindData(
            newData.rightButton,
            R.dimen.dimen_0
        )
        (findViewCached(com.elnenor.fitsosports.R.id.right_tag) as ZTag).updateTag(
            newData.rightTagData
        )
    }

    /**
     * A failed lookup is not cached, so an id missing from the layout is searched again on every
     * call. The result still has to be cast by the caller, and a missing view there throws.
     */
    fun findViewCached(viewId: Int): View? =
        viewCache[viewId]
            ?: findViewById<View>(viewId)?.also { viewCache[viewId] = it }
}
