/*
 * Renders one image-and-text list item by inflating its layout into itself at construction and
 * filling it from FImageTextSnippetDataType4 in setData. setData finds each child by id, sizes and
 * rounds both images through bindImage, greys out the item when asked, shows or hides the tag and
 * rating, binds the title and subtitle, and wires the right image to the optional listener.
 * Images, tag and rating are hidden with GONE when their data is null, and the grey effect is
 * reset when it is off, so a reused view does not keep the last item's look. The listener is a
 * mutable field read at click time.
 */
package com.elnenor.uikit.torlaNia.type4

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.snippets.RatingSnippetItem
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.loadImage
import data.DataReceiver

class FImageTextSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: RightImageClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<FImageTextSnippetDataType4> {

    /**
     * Callback for taps on the right-hand image, receiving that image's data.
     */
    interface RightImageClickListener {
        fun onFImageTextSnippetType4RightImageClicked(imageData: ImageData?)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        // Attaches the layout's children to this view; the findViewById lookups in setData depend
        // on this having run first.
        inflate(context, R.layout.layout_garrania_image_text_snippet_type_4, this)
    }

    /**
     * A null view makes this a no-op, and null data hides the view instead of sizing it.
     */
    fun bindImage(data: ImageData?, view: ZRoundedImageView?) {
        if (view == null) return
        if (data != null) {
            view.visibility = View.VISIBLE
            // For CIRCLE, half the pixel height fully rounds a square view, e.g. a height of 40dp
            // at density 2 gives 80px and a radius of 40px; with no height, a fixed dimension is
            // used.
            val radiusDimen = when (data.type) {
                ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                // Integer halving of the pixel height, as in the compiled code
                ImageType.CIRCLE -> data.height?.let { (dpToPx(it) / 2).toFloat() } ?: resources.getDimension(2131166846)
                else -> resources.getDimension(R.dimen.dimen_0)
            }
            (view.layoutParams as? LayoutParams)?.let {
                // Sizes apply only when the params are this LinearLayout's type; width and height
                // each fall back to the size_32 dimension when missing.
                it.height = data.height?.let { dpToPx(it) } ?: resources.getDimensionPixelSize(R.dimen.size_32)
                it.width = data.width?.let { dpToPx(it) } ?: resources.getDimensionPixelSize(R.dimen.size_32)
            }
            view.setCornerRadius(radiusDimen)
            view.loadImage(data)
        } else {
            view.visibility = View.GONE
        }
    }

    override fun setData(type: FImageTextSnippetDataType4?) {
        type ?: return
        bindImage(type.imageData, findViewById<ZRoundedImageView?>(R.id.image))
        bindImage(type.rightImage, findViewById<ZRoundedImageView?>(R.id.right_image))
        // Set or cleared on every bind. Only the left image loses its colour, but the alpha dims
        // the whole item.
        if(type.isGrey) {
            val colorMatrix = ColorMatrix()
            // A saturation of 0 turns every pixel grey.
            colorMatrix.setSaturation(0f)
            val filter = ColorMatrixColorFilter(colorMatrix)
            findViewById<ZRoundedImageView>(R.id.image).colorFilter = filter
            alpha = 0.7f
        } else {
            findViewById<ZRoundedImageView>(R.id.image).colorFilter = null
            alpha = 1f
        }
        if(type.tagData!=null){
            findViewById<ZTag>(R.id.tag_data)?.updateTag(type.tagData)
            findViewById<ZTag>(R.id.tag_data).visibility = View.VISIBLE
        }
        else{
            findViewById<ZTag>(R.id.tag_data).visibility = View.GONE
        }
        // When rating data is present, the rating view is shown and filled; when it is null, the
        // run branch hides it.
        type.rating?.let {
            findViewById<RatingSnippetItem>(R.id.rating).visibility = View.VISIBLE
            findViewById<RatingSnippetItem>(R.id.rating).setRatingSnippetItem(it)
        } ?: run {
            findViewById<RatingSnippetItem>(R.id.rating).visibility = View.GONE
        }
        // The default colour resource is black for the title and grey for the subtitle; the
        // leading number is passed straight to fromTextData.
        findViewById<ZTextView?>(R.id.title).bindTextViewDefaults(
            ZTextData.fromTextData(
                23, type.titleData, colorResId = R.color.sushi_black
            )
        )
        findViewById<ZTextView?>(R.id.subtitle).bindTextViewDefaults(
            ZTextData.fromTextData(
                22, type.subtitleData, colorResId = R.color.sushi_grey_500
            )
        )
        // A new listener is set on each bind and captures this item's data, so a click reports the
        // image of the item bound last; with no right image or no listener, a click does nothing.
        findViewById<ZRoundedImageView>(R.id.right_image).setOnClickListener {
            type.rightImage?.let {
                interaction?.onFImageTextSnippetType4RightImageClicked(it)
            }
        }
    }
}
