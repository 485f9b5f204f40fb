/*
 * Renders an image-text snippet card. The view inflates its layout and passes each data item to a
 * nested binder. The binder shows or hides the title, subtitle button, tag and image, and sets
 * their paddings, colours and corner radius. The binder keeps the last item it received and an
 * interaction listener, and puts one click listener on the root view when it is built. Whether the
 * root stays clickable depends on whether the item carries a click action. Each setData call sets
 * the visibility of the subtitle, tag and image again, so one view can be rebound many times.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type13

import app.sushi.styling.TextDrawableHelper
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.snippet.click2.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.resolveColor
import data.DataReceiver

class ZImageTextSnippetType13 : ConstraintLayout, DataReceiver<ImageTextSnippetDataType13> {

    constructor(ctx: Context) : this(ctx, null)

    constructor(ctx: Context, set: AttributeSet?) : this(ctx, set, 0)

    /**
     * The layout must be inflated before the binder is created, because the binder finds its child
     * views by id in its constructor; in the other order those lookups would return null.
     */
    constructor(ctx: Context, set: AttributeSet?, i: Int) : super(ctx, set, i) {
        inflate(ctx, R.layout.layout_image_text_snippet_type_13, this)

        binder = SnippetBinder(this)
    }

    val binder: SnippetBinder

    override fun setData(type: ImageTextSnippetDataType13?) {
        // A null item is ignored here, so the card keeps showing its previous content. The binder
        // itself accepts null and would hide the optional parts.
        type ?: return

        binder.setData(type)
    }

    /**
     * Replaces the binder's listener; passing null clears it.
     */
    fun setInteraction(h: InteractionListener?) {
        binder.interactionListener = h
    }

    /**
     * Works on any root View that holds these child ids. Each lookup may return null, so every use
     * below is null-safe.
     */
    class SnippetBinder(val view: View) : DataReceiver<ImageTextSnippetDataType13> {

        @JvmField var data: ImageTextSnippetDataType13? = null
        @JvmField var interactionListener: InteractionListener? = null

        val titleView: ZTextView? = view.findViewById(com.razorpay.R.id.title)
        val imageView: ImageView? = view.findViewById(com.razorpay.R.id.image)
        val tagView: ZTag? = view.findViewById(R.id.tag)
        val subtitleButton: ZButton? = view.findViewById(R.id.subtitle)
        val textContainer: ViewGroup? = view.findViewById(R.id.text_container)

        val clickListener: View.OnClickListener = SnippetClickListener(this)

        init {
            // The listener is attached as soon as the binder exists, before any data arrives.
            view.setOnClickListener(clickListener)
        }

        override fun setData(data: ImageTextSnippetDataType13?) {
            this.data = data

            // The presence of an image decides the title colour and the text padding.
            val hasImage = data?.image != null

            val titleColor = if (hasImage) R.color.sushi_white else Int.MIN_VALUE
            val subtitleColor = if (hasImage) Int.MIN_VALUE else android.R.attr.textColorPrimary

            textContainer?.let {
                val horizontalPadding =
                    if (hasImage) it.context.getDimenPixels(R.dimen.sushi_spacing_page_side) else 0
                val verticalPadding =
                    if (hasImage) it.context.getDimenPixels(R.dimen.sushi_spacing_alone) else 0

                // The argument order is left, top, right, bottom; without an image all four are 0.
                it.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    horizontalPadding
                )
            }

            titleView.bindTextViewDefaults(
                ZTextData.fromTextData(
                    sectionType = 13,
                    textData = data?.title,
                    textColor = titleColor,
                    textColorAlpha = subtitleColor,
                    maxLines = 8
                )
            )

            // Stays false unless a subtitle exists and the button view was found; the check below
            // then hides the button.
            var isSubtitleVisible = false

            data?.subtitle?.let {
                subtitleButton?.visibility = View.VISIBLE

                // The subtitle's own colour is used first. The red resource is used only when
                // resolveColor gives null.
                val color = subtitleButton?.context?.resolveColor(it.color)
                    ?: subtitleButton?.context?.let { ctx -> ContextCompat.getColor(
                        ctx,
                        R.color.sushi_red_500
                    ) }

                // Color is null only when the button or its context is missing, so the existing
                // button colour is left unchanged.
                if (color != null) {
                    subtitleButton?.buttonColor = color
                }

                subtitleButton?.apply {
                    TextDrawableHelper.setStartTextDrawable(this, this, it.prefixIcon?.code)
                    TextDrawableHelper.setEndTextDrawable(this, this, it.suffixIcon?.code)

                    text = it.text
                    isSubtitleVisible = true
                }
            }

            if (!isSubtitleVisible) {
                subtitleButton?.visibility = View.GONE
            }

            if (data?.tag != null) {
                tagView?.visibility = View.VISIBLE
                // data.tag is smart-cast to non-null inside this branch.
                tagView?.setTagData(data.tag)
            } else {
                tagView?.visibility = View.GONE
            }

            // The radius is applied only if the view is a ZRoundedImageView. A null flag counts
            // the same as true and gets the base radius.
            imageView?.let {
                (it as? ZRoundedImageView)?.setCornerRadius(
                    it.context.getDimenPixels(
                        if (data?.imagewithRoundedCorners == false) R.dimen.dimen_0 else R.dimen.corner_radius_base
                    ).toFloat()
                )
                if (hasImage) {
                    it.visibility = View.VISIBLE
                    it.loadImage(data?.image, data?.image?.aspectRatio)
                    // The bottom gradient is drawn over the image only when a title is there to
                    // sit on it. View.foreground exists only from API 23, so older devices show no
                    // overlay.
                    if (data?.title == null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            it.foreground = null
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            it.foreground = ContextCompat.getDrawable(
                                it.context, R.drawable.gradient_bottom_rounded
                            )
                        }
                    }
                } else {
                    it.visibility = View.GONE
                }
            }

            // With no action, the root is made non-clickable but keeps its listener. When a later
            // item has an action, clickability is turned back on and the same listener is attached
            // again.
            if (data?.clickAction != null) {
                if (!view.isClickable) {
                    view.isClickable = true
                    view.setOnClickListener(clickListener)
                }
            } else {
                view.isClickable = false
            }
        }
    }

    /**
     * The callback receives the bound snippet data.
     */
    interface InteractionListener {
        fun onSnippetClicked(data: ImageTextSnippetDataType13)
    }
}
