/*
 * A card view that shows one ImageTextSnippetDataType29 item. The constructor inflates the layout,
 * styles the card, and routes both card clicks and the stepper's add button to an optional
 * listener. setData stores the item and binds two images, three texts, a struck-through second
 * subtitle, a rating bar and two tags, hiding each view whose data is absent. Every child lookup
 * goes through findCachedView, which memoizes findViewById results in viewCache. The listener
 * reads snippetData at click time, so a click reports the item bound most recently, or null before
 * any setData.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type29

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.molecules.ZStepper
import com.elnenor.uikit.snippets.RatingSnippetItem
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.loadZImage
import com.elnenor.uikit.utils.setOutlineExtendBottom
import data.DataReceiver

class ZImageTextSnippetType29 : CardView, DataReceiver<ImageTextSnippetDataType29> {
    /**
     * Last item passed to setData; stays null until the first non-null bind.
     */
    var snippetData: ImageTextSnippetDataType29? = null

    // Views already looked up, keyed by id
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Callback for card and stepper-add taps; its argument is nullable because a tap can come
     * before any item is bound.
     */
    interface Type29ItemClickListener {
        fun onType29ItemClicked(item: ImageTextSnippetDataType29?)
    }

    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        clickListener: Type29ItemClickListener? = null
    ) : super(ctx, attrs, defStyleAttr) {
        // Inflation must run first, because every findCachedView call below needs the inflated
        // children to exist.
        View.inflate(context, R.layout.layout_image_text_snippet_type_29, this)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        radius = context.getDimenPixels(R.dimen.corner_radius_base).toFloat()
        elevation = 4f
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        (findCachedView(R.id.imageContainer) as ZRoundedImageView)
            .setOutlineExtendBottom(context.getDimenPixels(R.dimen.corner_radius_base).toFloat())
        // The lambda reads snippetData when the tap happens, not when the listener is set, so
        // rebinding changes what is reported.
        setOnClickListener { clickListener?.onType29ItemClicked(snippetData) }
        (findCachedView(R.id.stepper) as ZStepper?)?.setStepperInterface(object : ZStepper.StepperListener {
            // Adding through the stepper reports the same event as tapping the card.
            override fun onAdd() {
                clickListener?.onType29ItemClicked(snippetData)
            }

            // Remove and max-count events are ignored.
            override fun onRemove() {}
            override fun onMaxCountReached() {}
        })

        // One corner-radius size shared by the four rounded corner values below.
        val tagRadius = context.getDimenPixels(R.dimen.sushi_spacing_micro).toFloat()
        // Only the right-hand corners of the tag are rounded
        (findCachedView(R.id.image_tag_text) as ZTextView?).applyShapeBackgroundDefaults(
            ContextCompat.getColor(
                context,
                R.color.tag_background_transparency
            ),
            floatArrayOf(
                0f,
                0f,
                tagRadius,
                tagRadius,
                tagRadius,
                tagRadius,
                0f,
                0f
            ),
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            context.getDimenPixels(R.dimen.sushi_spacing_femto)
        )

        (findCachedView(R.id.tag_layout) as LinearLayout)
            .setTranslationX(-resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat())

        (findCachedView(R.id.imageContainer) as ZRoundedImageView).aspectRatio = 1.52f
    }

    /**
     * A null item returns at once, leaving the previous binding and snippetData unchanged.
     */
    override fun setData(data: ImageTextSnippetDataType29?) {
        data ?: return
        snippetData = data

        (findCachedView(R.id.imageIcon) as ZRoundedImageView?).loadZImage(
            ZImageData.fromImageData(data.leftImageData, placeholderColor = R.color.color_transparent)
        )

        (findCachedView(R.id.imageContainer) as ZRoundedImageView?).loadZImage(
            ZImageData.fromImageData(data.imageData, placeholderColor = R.color.color_transparent)
        )

        (findCachedView(R.id.title) as ZTextView?).bindTextViewDefaults(
            ZTextData.fromTextData(24, snippetData?.titleData, textColor = R.color.sushi_black)
        )

        (findCachedView(R.id.subtitle) as ZTextView?).bindTextViewDefaults(
            ZTextData.fromTextData(22, snippetData?.subtitleData, textColor = R.color.sushi_grey_500)
        )

        (findCachedView(R.id.subtitle4) as ZTextView?).bindTextViewDefaults(
            ZTextData.fromTextData(23, snippetData?.subtitle3Data, textColor = R.color.sushi_black)
        )

        // subtitle3 is shown only when subtitle2Data has non-blank text: a null subtitle2Data,
        // null text or text like "  " all hide it.
        if (snippetData?.subtitle2Data == null) {
            (findCachedView(R.id.subtitle3) as ZTextView).visibility =
                View.GONE
        } else {
            data.subtitle2Data?.text?.let {
                if(it.isBlank())
                    null
                else it
            }?.let {
                (findCachedView(R.id.subtitle3) as ZTextView).visibility =
                    View.VISIBLE

                // snippetData was set to data above, so this text is the same non-blank string as
                // it.
                val subtitle2Text = snippetData?.subtitle2Data?.text
                var original : SpannableString = SpannableString(subtitle2Text)
                // The strikethrough covers the whole string, e.g. a four-character price gets a
                // span from 0 to 4.
                original.setSpan(StrikethroughSpan(), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                (findCachedView(R.id.subtitle3) as ZTextView).setTextColor(
                    ContextCompat.getColor(
                        (findCachedView(R.id.subtitle3) as ZTextView).context,
                        R.color.sushi_grey_500
                    )
                )
                (findCachedView(R.id.subtitle3) as ZTextView).setTextViewType(
                    21
                )
                (findCachedView(R.id.subtitle3) as ZTextView).text = original
            } ?: run {
                (findCachedView(R.id.subtitle3) as ZTextView).visibility =
                    View.GONE
            }
        }

        // Any non-null list shows the rating bar, even an empty one; only a null list hides it.
        data.ratingItemData?.let {
            (findCachedView(R.id.ratingBar) as RatingSnippetItem?)?.visibility =
                View.VISIBLE

            (findCachedView(R.id.ratingBar) as RatingSnippetItem?)?.bindData(
                it,
                null
            )

        } ?: run {
            (findCachedView(R.id.ratingBar) as RatingSnippetItem?)?.visibility =
                View.GONE
        }

        // The tag row is shown whenever topTag exists, even if its tagText is null.
        if(snippetData?.topTag==null){
            (findCachedView(R.id.tag_layout) as LinearLayout).setVisibility(View.GONE)
        }
        else
        {
            (findCachedView(R.id.tag_layout) as LinearLayout).setVisibility(View.VISIBLE)
            (findCachedView(R.id.image_tag_text) as ZTextView?).bindTextViewDefaults(
                ZTextData.fromTextData(23,
                    snippetData?.topTag?.tagText, textColor = R.color.sushi_white)
            )
        }


        // The bottom tag is bound in full through ZTagData, with black as the colour argument.
        if(snippetData?.bottomTag==null){
            (findCachedView(R.id.featuredTag) as ZTag).visibility = View.GONE
        }
        else{
            (findCachedView(R.id.featuredTag) as ZTag).visibility = View.VISIBLE
            (findCachedView(R.id.featuredTag) as ZTag).setZTagData(ZTagData.fromTagData(data.bottomTag,R.color.sushi_black))
        }



    }

    /**
     * Checks the cache first, then falls back to findViewById; only found views are stored, so a
     * missing id is searched again on every call. Call sites cast with as ZTextView, ZTag or
     * LinearLayout without a question mark, so the layout must contain those ids or the cast
     * throws.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    companion object {
        @JvmField
        val INITIAL_VALUE: Int = 0
    }

}
