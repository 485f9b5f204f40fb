/*
 * Renders a snippet with a framed image, a title, two subtitles and a bottom tag, all bound from a
 * V2ImageTextSnippetDataType19 through setData. Construction inflates the layout and wires image
 * clicks to the listener, using whatever data setData last stored. Child lookups go through
 * findCachedView, which keeps found views in a map keyed by id. setData picks one of two image
 * framing styles, depending on whether a background color hex is present. It then binds the texts
 * and the tag, and posts adjustBottomTagMargin so the tag is placed from measured heights after
 * layout.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type19

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.elnenor.fitsosports.R

import colors.ColorResolver

import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.snippets.ZFontExtraMarginTagView
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getTextViewType
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.parseColorOrDefault
import com.elnenor.uikit.utils.setMarginsFromResources
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView

import data.DataReceiver

class ZV2ImageTextSnippetType19 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    @JvmField val listener: SnippetActionListener? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<V2ImageTextSnippetDataType19> {

    /**
     * Holds the last value given to setData, including null; the image click handler reads it at
     * click time, so a click reports the current binding.
     */
    @JvmField var snippetData: V2ImageTextSnippetDataType19? = null
    
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds only views that findViewById returned non-null; nothing ever removes entries.
     */
    private val viewCache = mutableMapOf<Int, View>()

    // Looks up a child view by id, remembering views that were found
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // A miss isn't stored, so a later call for the same id searches again.
            if (view != null) {
                viewCache[id] = view
            }
        }
        // The cast is unchecked, so asking for a type the view doesn't have fails where the result
        // is used, not here.
        return view as T?
    }

    /**
     * Padding on the image from init, and on the container in the colored-background branch of
     * setData.
     */
    private val imagePaddingPx by lazy {
        resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    }
    /**
     * Used as padding for both the image and the container when no background color is given.
     */
    private val imageNoPaddingPx by lazy {
        resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    }

    /**
     * Fallback when the tag or the container can't be found.
     */
    private val dimen0Px by lazy {
        resources.getDimensionPixelOffset(R.dimen.dimen_0)
    }

    init {
        // Inflates into this FrameLayout, so the ids below resolve among its children; it must run
        // before any findCachedView call.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_19, this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Enable content to spill out of bounds
        clipToPadding = false
        clipChildren = false

        // The !! makes construction fail if the layout has no image view; while snippetData is
        // null, a tap sends no callback.
        findCachedView<ZRoundedImageView>(R.id.image)!!.setOnClickListener {
            snippetData?.let { listener?.onZV2ImageTextSnippetType19Clicked(it) }
        }

        // Initial framing matches the colored-background branch of setData: centered, with a 1.0
        // aspect ratio, inset by imagePaddingPx.
        findCachedView<ZRoundedImageView>(R.id.image)!!.apply {
            setScaleType(ImageView.ScaleType.FIT_CENTER)
            aspectRatio = 1.0f
            setPadding(imagePaddingPx, imagePaddingPx, imagePaddingPx, imagePaddingPx)
        }
    }

    /**
     * Reads measured heights, so it only works after layout, which is why setData posts it.
     * Example: a 200px container and a 40px tag give a top margin of 200 - 40/2 = 180. Integer
     * division drops the half pixel for odd heights such as 41.
     */
    private fun adjustBottomTagMargin() {
        // Top margin that lets the bottom tag overlap the image container's bottom edge by half its height
        val bottomTagHeight = findCachedView<ZFontExtraMarginTagView>(R.id.bottomTag)?.height
            ?: dimen0Px
        val halfTagHeight = findCachedView<FrameLayout>(R.id.imageContainer)?.height?.minus(bottomTagHeight / 2)
            ?: dimen0Px

        // Apply it as the bottom tag's top margin
        (findCachedView<ZFontExtraMarginTagView>(R.id.bottomTag)?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            setMargins(marginStart, halfTagHeight, marginEnd, bottomMargin)
            // Reassigning layoutParams makes the view request a new layout, so the changed margin
            // takes effect.
            findCachedView<ZFontExtraMarginTagView>(R.id.bottomTag)?.layoutParams = this
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType19?) {
        // Stored before the null check, so a null binding stops clicks from reporting anything
        // while the views keep their previous content.
        snippetData = data
        data ?: return

        // Image data
        findCachedView<ZRoundedImageView>(R.id.image).loadImage(data.imageData)
        
        val bgHex = data.imageData?.backgroundColorHex
        // Null image data, or a null or empty hex, selects the white frame. Any other hex goes to
        // the else branch, even one that then fails to parse. Both branches set the scale type,
        // corner radius, margins and container background, so rebinding with the other case
        // replaces them.
        if (data.imageData == null || bgHex == null || bgHex.isEmpty()) {
            // No background color: stretch the image and drop the padding
            findCachedView<ZRoundedImageView>(R.id.image)?.apply {
                setScaleType(ImageView.ScaleType.FIT_XY)
            }
            // Here the image itself gets the dimen_10 rounding, matching the container background;
            // the colored branch sets the image radius to dimen_0 instead.
            findCachedView<SushiRoundedImageView>(R.id.image)?.apply {
                cornerRadius = this.context.getDimenPixels( R.dimen.dimen_10).toFloat()
            }

            findCachedView<FrameLayout>(R.id.imageContainer)?.apply {
                setPadding(imageNoPaddingPx, imageNoPaddingPx, imageNoPaddingPx, imageNoPaddingPx)
            }

            findCachedView<ZRoundedImageView>(R.id.image)?.apply {
                setPadding(imageNoPaddingPx, imageNoPaddingPx, imageNoPaddingPx, imageNoPaddingPx)
            }
            findCachedView<ZRoundedImageView>(R.id.image)?.setMarginsFromResources(
                R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0
            )
            // The container gets a white fill and a white stroke whose width comes from dimen_0.
            findCachedView<FrameLayout>(R.id.imageContainer)!!.setSolidBackgroundWithStrokeDefaults(
                startColor = ColorResolver.getColor(context, R.color.sushi_white),
                radius = findCachedView<ZRoundedImageView>(R.id.image)!!.context.getDimenPixels(
                    R.dimen.dimen_10
                ).toFloat(),
                strokeColor = ColorResolver.getColor(
                    findCachedView<ZRoundedImageView>(R.id.image)!!.context,
                    R.color.sushi_white
                ),
                strokeWidth = findCachedView<ZRoundedImageView>(R.id.image)!!.context.getDimenPixels(
                    R.dimen.dimen_0
                ))
        } else {
            findCachedView<ZRoundedImageView>(R.id.image)?.apply {
                setScaleType(ImageView.ScaleType.FIT_CENTER)
            }

            // Falls back to white when the hex color can't be used
             val backgroundColor: Int =
                 parseColorOrDefault(data.imageData?.backgroundColorHex, ColorResolver.getColor(this.context, R.color.sushi_white))
            // The image margins use the same pico size as the stroke width set below.
            findCachedView<ZRoundedImageView>(R.id.image)?.setMarginsFromResources(
                R.dimen.sushi_spacing_pico,
                R.dimen.sushi_spacing_pico,
                R.dimen.sushi_spacing_pico,
                R.dimen.sushi_spacing_pico
            )
            // Apply solid background with stroke
            findCachedView<FrameLayout>(R.id.imageContainer)!!.setSolidBackgroundWithStrokeDefaults(
                startColor = backgroundColor,
                radius = findCachedView<ZRoundedImageView>(R.id.image)!!.context.getDimenPixels(
                    R.dimen.dimen_10
                ).toFloat(),
                strokeColor = ColorResolver.getColor(
                    findCachedView<ZRoundedImageView>(R.id.image)!!.context,
                    R.color.sushi_grey_200
                ),
                strokeWidth = findCachedView<ZRoundedImageView>(R.id.image)!!.context.getDimenPixels(
                    R.dimen.sushi_spacing_pico
                ))

                         // The image corners use dimen_0 here, while the container background
                         // keeps its dimen_10 radius.
                         findCachedView<SushiRoundedImageView>(R.id.image)?.apply {
                         cornerRadius = this.context.getDimenPixels( R.dimen.dimen_0).toFloat()
                     }


            // Apply padding for centered framing
            findCachedView<FrameLayout>(R.id.imageContainer)?.setPadding(imagePaddingPx, imagePaddingPx, imagePaddingPx, imagePaddingPx)
        }
        // Elevation is applied after either branch.
        findCachedView<FrameLayout>(R.id.imageContainer)?.elevation = context.getDimenPixels( R.dimen.sushi_spacing_micro).toFloat()

        // Title
        findCachedView<ZTextView>(R.id.title).bindTextViewDefaults(ZTextData.fromTextData(23, titleData = data.titleData))
        findCachedView<ZTextView>(R.id.subtitle).bindTextViewDefaults(ZTextData.fromTextData(12, titleData = data.subtitleData))
        findCachedView<ZTextView>(R.id.subtitle2).bindTextViewDefaults(ZTextData.fromTextData(12, titleData = data.subtitle2Data))
        findCachedView<ZFontExtraMarginTagView>(R.id.bottomTag)?.apply {
            // The tag's font comes from the tag text's font when present, otherwise 23 is used.
            textViewType = data.tagData?.tagText?.font?.getTextViewType() ?: 23
            data.tagData?.let { bindTag(it, 0) }
            // Visibility changes only when there is no tag: INVISIBLE keeps its space when
            // shouldTagInvisible is set, GONE removes it.
            if (data.tagData == null) visibility = if (data.shouldTagInvisible) View.INVISIBLE else View.GONE
            // A transparency of 0.25 gives alpha 0.75; a missing tag or missing transparency gives
            // full opacity.
            alpha = 1.0f - (data.tagData?.transparency?.toFloat() ?: 0f)
            // apply sets the corner radius on the gradient data object itself before the drawable
            // is built. Without gradient data the background becomes null, clearing any earlier
            // one.
            background = data.tagData?.gradientColorData?.apply {
                cornerRadius = context?.getDimenPixels(R.dimen.sushi_spacing_micro)?.toFloat() ?: dimen0Px.toFloat()
            }?.getLinearGradientColorDrawable(context, defaultOrientation = GradientDrawable.Orientation.TOP_BOTTOM)
        }

        // Posted so it runs after the new texts and tag have been laid out and their heights are
        // current.
        findCachedView<ZFontExtraMarginTagView>(R.id.bottomTag)?.post(::adjustBottomTagMargin)

        // A dummy stays INVISIBLE (it takes layout space but is not drawn) when there is text or a
        // positive minimum line count, and becomes GONE otherwise. Example: an empty title with
        // titleMinLines 2 still reserves two lines.
        if(data.titleData?.text.isNullOrEmpty().not() || data.titleMinLines > 0) {
            // Int.MIN_VALUE leaves minLines as it already is, which only comes into play here when
            // text is present.
            if(data.titleMinLines != Int.MIN_VALUE) {
                findCachedView<ZTextView>(R.id.titleDummy)?.minLines = data.titleMinLines
            }
            findCachedView<ZTextView>(R.id.titleDummy)?.bindTextViewDefaults(ZTextData.fromTextData(
                23,
                titleData = data.titleData,
                textColor = android.R.attr.textColorPrimary))

            findCachedView<ZTextView>(R.id.titleDummy)?.visibility = INVISIBLE
        } else {
            findCachedView<ZTextView>(R.id.titleDummy)?.visibility = GONE
        }
        // The subtitle dummy follows the same rule as the title dummy.
        if(data.subtitleData?.text.isNullOrEmpty().not() || data.subtitleMinLines > 0) {
            if(data.subtitleMinLines != Int.MIN_VALUE) {
                findCachedView<ZTextView>(R.id.subtitleDummy)?.minLines = data.subtitleMinLines
            }
            findCachedView<ZTextView>(R.id.subtitleDummy)?.bindTextViewDefaults(ZTextData.fromTextData(
                12,
                titleData = data.subtitleData,
                textColor = android.R.attr.textColorSecondary))
            
            findCachedView<ZTextView>(R.id.subtitleDummy)?.visibility = INVISIBLE
        } else {
            findCachedView<ZTextView>(R.id.subtitleDummy)?.visibility = GONE
        }
        // The second subtitle's dummy follows the same rule.
        if(data.subtitle2Data?.text.isNullOrEmpty().not() || data.subtitle2MinLines > 0) {
            if(data.subtitle2MinLines != Int.MIN_VALUE) {
                findCachedView<ZTextView>(R.id.subtitle2Dummy)?.minLines = data.subtitle2MinLines
            }
            findCachedView<ZTextView>(R.id.subtitle2Dummy)?.bindTextViewDefaults(ZTextData.fromTextData(
                12,
                titleData = data.subtitle2Data,
                textColor = android.R.attr.textColorSecondary))
            
            findCachedView<ZTextView>(R.id.subtitle2Dummy)?.visibility = INVISIBLE
        } else {
            findCachedView<ZTextView>(R.id.subtitle2Dummy)?.visibility = GONE
        }
    }
}
