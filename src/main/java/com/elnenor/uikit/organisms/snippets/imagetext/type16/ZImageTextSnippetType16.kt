/*
 * A FrameLayout that inflates a fixed layout and fills its title, subtitle, image, optional right
 * icon and background from an ImageTextSnippetDataType16 through setData. Child views are found
 * through findCachedView, which keeps each hit in viewCache for later binds. A tap on the whole
 * view passes the most recently bound data to the Interaction given at construction. Until setData
 * has stored data, taps report nothing.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type16

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.applyPaddingFromConfig
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.bindImageDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.getGravityForAlignment
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import data.DataReceiver

class ZImageTextSnippetType16 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE,val interaction: Interaction? = null,

) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType16> {

    /**
     * Maps a view id to its child view. It is filled lazily by findCachedView and never cleared.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds the last data bound by setData, and the click listener reads it. It stays null until
     * the first non-null setData.
     */
    var snippetData: ImageTextSnippetDataType16? = null

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_16, this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The lambda reads snippetData when the tap happens, not when it is created, so it always
        // reports the current binding.
        setOnClickListener { snippetData?.let { interaction?.onImageTextType16Click(it) } }
    }

    override fun setData(data: ImageTextSnippetDataType16?) {
        // A null argument leaves the views and snippetData exactly as the previous bind set them.
        data ?: return

        findCachedView<ZTextView>(com.razorpay.R.id.title)?.bindTextViewDefaults(ZTextData.fromTextData(22,data.titleData,textColorRes = R.color.sushi_grey_900))
        // The alignment falls back to Gravity.START when the title or its alignment is null. The
        // !! throws if the layout has no view with this id.
        findCachedView<ZTextView>(com.razorpay.R.id.title)!!.gravity = data.titleData?.alignment?.let { getGravityForAlignment(it) } ?: Gravity.START


        findCachedView<ZTextView>(R.id.textButton)?.bindTextViewDefaults(ZTextData.fromTextData(21,data.subtitleData1,textColorRes = R.color.sushi_red_400))
        findCachedView<ZTextView>(R.id.textButton)!!.gravity = data.subtitleData1?.alignment?.let { getGravityForAlignment(it) } ?: Gravity.START

        findCachedView<ImageView>(R.id.imageView)?.bindImageDefaults(data.imageData)

        // The icon's visibility is set on both paths, so rebinding without an icon hides one shown
        // by an earlier bind.
        data.rightIcon?.let {
            findCachedView<ZIconFontTextView>(R.id.rightIcon)?.visibility = VISIBLE
            findCachedView<ZIconFontTextView>(R.id.rightIcon)?.bindIconFont(it)
        } ?: run {
            findCachedView<ZIconFontTextView>(R.id.rightIcon)?.visibility = GONE
        }

        // Without a background image, the container gets a solid, bordered background. Missing
        // colors fall back to white fill and black stroke. A cornerRadius of 8 becomes 8.dpToPx()
        // pixels; when it is null, the v15_corner_radius dimension is used instead.
        if(data.bgImageData == null) {
            findCachedView<ZRoundedImageView>(R.id.bgImageView)?.visibility = GONE

            findCachedView<FrameLayout>(R.id.container)!!.setSolidBackgroundWithStrokeDefaults(
                bgColor = context.resolveColor(data.bgColor) ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_white
                ),
                cornerRadius = data.cornerRadius?.dpToPx()
                    ?: context.resources.getDimension(R.dimen.v15_corner_radius),
                strokeColor = context.resolveColor(data.borderColor) ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_black
                ),
                strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
            )
        } else {
            // In this branch only the image view changes, and the container's background is not
            // set.
            findCachedView<ZRoundedImageView>(R.id.bgImageView)?.visibility = VISIBLE
            findCachedView<ZRoundedImageView>(R.id.bgImageView)?.loadImage(data.bgImageData)
        }
        // Padding is applied on both branches, and a null layoutConfig is replaced by a default
        // LayoutConfigData.
        findCachedView<FrameLayout>(R.id.container)
            ?.applyPaddingFromConfig(data.layoutConfig ?: LayoutConfigData())

        // This is assigned after all views are bound, so the click listener only ever sees fully
        // bound data.
        snippetData = data

    }

    // Looks up a child view by id, caching it for later lookups.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T? {
        // The cache is checked before findViewById. A null result is not cached, so a missing id
        // is searched again on each call.
        var view: View? = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        // The cast is unchecked, so a wrong T surfaces as a ClassCastException where the caller
        // uses the result.
        return view as T?
    }

    /**
     * Receives taps on the whole snippet, together with the data bound when the tap occurred.
     */
    interface Interaction {
        fun onImageTextType16Click(data: ImageTextSnippetDataType16)
    }
}
