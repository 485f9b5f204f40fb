/*
 * Shows one ImageTextSnippetDataType9 as a card-like FrameLayout. The init block inflates a fixed
 * layout, adds a press-scale state animator and a white shape background with rounded bottom
 * corners, and installs a click listener that wraps this view. setData then binds the title,
 * subtitle, main and prefix images, two tags and the text container background. It stores the data
 * only after all of them are bound.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type9

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.snippet.imagetext6.SnippetClickListener
import colors.ColorResolver
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.bindImage
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getThemeColor
import com.elnenor.uikit.utils.setOutlineExtendBottom
import corners.CornerRadiusOwner
import data.DataReceiver
import kotlinx.android.synthetic.main.layout_image_text_snippet_type_9.view.*
import listeners.ImageTextType9ClickListener

class ZImageTextSnippetType9 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ImageTextType9ClickListener? = null

) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes), CornerRadiusOwner,
    DataReceiver<ImageTextSnippetDataType9> {

    /**
     * Holds the last non-null value given to setData; a null call leaves it and every view as they
     * were.
     */
    @JvmField var data: ImageTextSnippetDataType9? = null


    companion object {
        /**
         * Shared by the main image view and both bindImage calls, so the two images use the same
         * ratio.
         */
        const val aspectRatio = 1.619f
    }

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_9, this)

        setBackgroundColor(context.getThemeColor(android.R.attr.colorBackground))

        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOutlineExtendBottom(type9Image, resources.getDimension(R.dimen.sushi_spacing_macro))

        val radius = resources.getDimension(R.dimen.sushi_spacing_macro)
        // Only the bottom corners are rounded
        applyShapeBackgroundDefaults(
            solidColor = ColorResolver.getColor(context, R.color.sushi_white),
            cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius),
            strokeColor = ColorResolver.getColor(context, R.color.color_transparent),
            strokeWidthPx = resources.getDimension(R.dimen.sushi_spacing_femto).toInt()
        )
        setOnClickListener(SnippetClickListener(this))
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        type9Image.aspectRatio = aspectRatio
        type9Text.setTextColor(context.getThemeColor(android.R.attr.textColorPrimary))
    }


     override fun setData(data: ImageTextSnippetDataType9?) {
        if (data == null) {
            return
        }
        // The title is shown only when its text is non-null and not blank; a null title, null text
        // or whitespace-only text all hide type9Text, so every path sets a visibility.
        data.titleData?.let { titleData ->
          if(titleData.text?.isBlank() == false)  {
              type9Text.visibility= VISIBLE
              type9Text.bindTextViewDefaults(
                  ZTextData.create(21, titleData, textColorAttr = android.R.attr.textColorPrimary)
              )
          } else  {
                type9Text.visibility= GONE
          }
        } ?: run {
            type9Text.visibility= GONE
        }
        // Unlike the title, the subtitle's visibility is not set here; subtitleData is passed on
        // as is, null included.
        type9Subtitle.bindTextViewDefaults(
            ZTextData.create(23, data.subtitleData, textColorRes = R.color.sushi_grey_700)
        )
        type9Image.bindImage(
            imageData = data.imageData,
            aspectRatio = aspectRatio
        )
        // The prefix image comes from the title, so a null title passes null image data.
        type9PrefixImage.bindImage(
            imageData = data.titleData?.prefixImage,
            aspectRatio = aspectRatio)
        // Only this tag has its visibility switched here, and it uses black text; tag1 below gets
        // white text and may be passed null.
        data.tagData?.let {
            type9_tag.updateTag(it,
                bgDrawableResId =R.color.blur_view_center_background,
                textColorResId = R.color.sushi_black)
            type9_tag.visibility = VISIBLE
        } ?: run {
            type9_tag.visibility = GONE
        }

        tag1.updateTag(data.tag1,
            bgDrawableResId =R.color.blur_view_center_background,
            textColorResId = R.color.sushi_white)

        // showBlurBg is nullable, so only an explicit true picks the blur color, and null or false
        // give white. Both branches set a color, so a view bound again does not keep the earlier
        // background.
        if(data.showBlurBg == true) {
            text_container.setBackgroundColor(AppResources.getColor2(R.color.blur_view_center_background))
        } else {
            text_container.setBackgroundColor(AppResources.getColor2(R.color.sushi_white))
        }

        this.data = data
    }
}
