/*
 * Renders an ImageTextSnippetDataType17 as a clickable card: a rounded, centre-cropped image at a
 * 1.31 ratio, up to three white or grey text lines, an optional tag and an optional right-side
 * image. The constructor inflates the layout and sets the click listener and press animation once.
 * setData then rebinds the views from each new data object and keeps it in snippetData, so one
 * view can be reused for different items. Null data leaves the previous content in place.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type17

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.snippet.click2.SnippetClickListener
import imagetext17.ImageTextType17Interaction
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.applyMarginsFromConfig
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.loadImage
import data.DataReceiver
import kotlinx.android.synthetic.main.layout_image_text_snippet_type_17.view.*

class ZImageTextSnippetType17 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE, var interaction: ImageTextType17Interaction? = null) : FrameLayout(context, attrs, defStyleAttr),
    DataReceiver<ImageTextSnippetDataType17> {

    companion object {
        /**
         * Used both as the default style attribute and as the tag's reset translation.
         */
        const val DEFAULT_VALUE = 0
    }

    // Holds the last non-null data given to setData, and stays null until then.
    @JvmField var snippetData: ImageTextSnippetDataType17? = null

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_17, this)
        // Clicks go to SnippetClickListener, which is handed this view.
        setOnClickListener(SnippetClickListener(this))
        setStateListAnimator(AnimatorInflater.loadStateListAnimator( context, R.animator.scale_animator ))

        image.cornerRadius = image.resources.getDimension(R.dimen.corner_radius_base)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        // Matches lf in setData, so the view and the loaded image use the same ratio.
        image.aspectRatio = 1.31f

        // Posted so the layout request runs on a later message-loop turn, after the settings
        // above.
        image.post { image.requestLayout() }
    }

    override fun setData(snippetData: ImageTextSnippetDataType17?) {
        snippetData ?: return

        applyMarginsFromConfig(this, snippetData.layoutConfigData)
        val lf = 1.31f
        image.loadImage(snippetData.imageData, aspectRatio = lf)

        // Darken the bottom of the image only when there is text drawn over it
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                // View.foreground needs API 23 (M), so on older devices no gradient is set. The
                // gradient is used when the title has text, or else when subtitle1 does. Otherwise
                // it is cleared, so a reused view loses an earlier gradient.
                if(!snippetData.titleData?.text.isNullOrEmpty())
                    image.foreground = context.getDrawable(R.drawable.gradient_bottom_rounded)
                else if(!snippetData.subtitleData?.text.isNullOrEmpty())
                    image.foreground = context.getDrawable(R.drawable.gradient_bottom_rounded)
                else
                    image.foreground = null

        // text
        title.bindTextViewDefaults(
            ZTextData.fromTextData(
                34,
                snippetData.titleData,
                colorResId = R.color.sushi_white
            )
        )

        subtitle1.bindTextViewDefaults(
            ZTextData.fromTextData(
                49,
                snippetData.subtitleData,
                colorResId = R.color.sushi_white
            )
        )

        // Subtitles 2 and 3 default to grey, while title and subtitle1 default to white.
        subtitle2.bindTextViewDefaults(
            ZTextData.fromTextData(
                12,
                snippetData.subtitle2Data,
                colorResId = R.color.sushi_grey_300
            )
        )

        subtitle3.bindTextViewDefaults(
            ZTextData.fromTextData(
                11,
                snippetData.subtitle3Data,
                colorResId = R.color.sushi_grey_300
            )
        )

        // tag
        snippetData.tagData?.takeIf { !it.tagText?.text.isNullOrEmpty() }?.let {

            // Pulls the tag left by the mini spacing: 4 px becomes -4f.
            image_tag.translationX = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).unaryMinus().toFloat()

            image_tag?.visibility = View.VISIBLE

            image_tag_text?.text = it.tagText?.text ?: ""

        } ?: apply {
            // Runs only when tagData is null or its text is null or empty. The let lambda yields
            // Unit, so a shown tag never falls through. The translation is reset for reuse.
            image_tag.translationX = DEFAULT_VALUE.toFloat()
            image_tag?.visibility = View.GONE
        }

        // right image
        snippetData.rightImageData?.takeIf { !it.url.isNullOrEmpty() }
            ?.let {

                rightImage.visibility = View.VISIBLE

                rightImage.loadImage(snippetData.rightImageData)

            } ?: apply {
            // Hidden when there is no right image or its url is null or empty.
            rightImage.visibility = View.GONE
        }

        // Stored only after every view has been bound.
        this.snippetData = snippetData
    }


}
