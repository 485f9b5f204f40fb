/*
 * Binds two shapes of tag data, TagData and ZTagData, onto a SushiTag view: text, size, type,
 * fill, border and text colours, start and end icons, and gradient backgrounds. The entry points
 * bindData, updateTag and applyZTagData first set visibility from whether tag text is present, and
 * bindData and updateTag then pass the data to bindTag, setTagData or setZTagData. Colours come
 * from fallback chains in which a missing value drops to the next source and finally to a colour
 * resource or theme attribute; the border falls back to the fill colour. Each setter leaves
 * untouched any property it does not assign, so a reused view can keep values from an earlier
 * bind.
 */
package com.elnenor.uikit.atom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.sushi.styling.TextDrawableHelper
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.utils.ResourceUtils
import com.elnenor.uikit.utils.RoundRectOutlineProvider
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getThemeColor
import com.elnenor.uikit.utils.parseColorOrDefault
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.resolveColorWithAlpha
import com.elnenor.uikit.utils.setGradientColorBackground
import com.elnenor.uikit.utils.sizeNameToIndex
import com.zomato.sushilib.molecules.tags.SushiTag
import shared.SharedResources

/**
 * A null context is replaced by ResourceUtils.getContext() before reaching SushiTag, so Java
 * callers can pass null safely through the generated overloads.
 */
class ZTag @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.tagStyle,
    defStyleRes: Int = R.style.Widget_Sushi_Tag
) : SushiTag(context ?: ResourceUtils.getContext(), attrs, defStyleAttr, defStyleRes) {

    private fun setText(data: ZTagData?) {
        text = when {
            // The return exits setText entirely, so a null data leaves the current text unchanged
            // rather than clearing it.
            data == null -> return
            // Markdown is only used when the flag equals 1; if cachedModel is null the safe call
            // yields null and the text is set to null.
            data.zTextData.isMarkdownText == 1 -> SharedResources.cachedModel?.formatSpan(
                data.zTextData.text.toString(),
                context = context
            )
            else -> data.zTextData.text
        }
    }

    private fun setTextDrawableStart(iconStart: String?) {
        TextDrawableHelper.setStartTextDrawable(
            textView = this,
            context = this,
            iconCode = iconStart.takeIf { !it.isNullOrEmpty() }
        )
    }

    private fun setTextDrawableEnd(iconEnd: String?) {
        TextDrawableHelper.setEndTextDrawable(
            textView = this,
            context = this,
            iconCode = iconEnd.takeIf { !it.isNullOrEmpty() }
        )
    }

    fun bindTag(
        data: TagData?,
        @ColorRes defaultTagColorRes: Int = R.color.sushi_grey_500,
        @ColorRes tagTextColorRes: Int = R.color.sushi_white,
    ) {
        // Without a size name the tag uses index 3, unlike applyZTagData which defaults to 0.
        tagSize = data?.tagSize?.sizeNameToIndex() ?: 3
        text = data?.tagText?.text ?: "-"
        TextDrawableHelper.setEndTextDrawable(
            textView = this,
            context = this,
            iconCode = data?.tagText?.suffixIcon?.code
        )
        TextDrawableHelper.setStartTextDrawable(
            textView = this,
            context = this,
            iconCode = data?.tagText?.prefixIcon?.code
        )
        // Fill colour order: resolved tagColorData, then the parsed tagColor string, then the
        // defaultTagColorRes resource.
        tagColor = data?.tagColorData?.let { context.resolveColor(it) }
            ?: data?.tagColor?.parseColorOrDefault(0)
                    ?: ContextCompat.getColor(context, defaultTagColorRes)
        // Transparency is subtracted from full opacity, so 0.25 gives alpha 0.75 and a missing
        // value gives 1.0.
        alpha = (1 - (data?.transparency ?: 0.0)).toFloat()
        // The border is resolved after tagColor so that it can reuse the fill colour when no
        // border colour is given.
        borderColor = data?.borderColor?.let { context.resolveColor(it) } ?: tagColor
        setTextColor(
            context.resolveColor(data?.tagText?.color) ?: ContextCompat.getColor(context, tagTextColorRes)
        )
        // Icons are tinted with the same colour chain as the text so both match.
        setCompoundDrawableColor(
            context.resolveColor(data?.tagText?.color) ?: ContextCompat.getColor(context, tagTextColorRes)
        )

        compoundDrawablePadding = getDimenPixels(context, R.dimen.sushi_spacing_micro)

        data?.gradientColorData?.let {
            // The corner radius is written into the caller's gradient object before it is applied,
            // so that object is changed by this call.
            it.cornerRadius = resources.getDimension(R.dimen.sushi_tag_rounded_corner_radius)
            setGradientColorBackground(
                colorData = it,
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            )
        }
    }

    @JvmOverloads
    fun updateTag(data: TagData?,
                  @ColorRes defaultTagColorRes: Int = R.color.sushi_grey_500,
                  @ColorRes tagTextColorRes: Int = R.color.sushi_white,
                  // Other callers' names for the two colour resources.
                  bgDrawableResId: Int? = null,
                  textColorResId: Int? = null,
    ) {
        // When either override is given it replaces the matching colour parameter, and the
        // recursive call passes no overrides, so it goes through the normal path once. For
        // example, textColorResId = X becomes updateTag(data, defaultTagColorRes, X).
        if (bgDrawableResId != null || textColorResId != null) {
            return updateTag(data, bgDrawableResId ?: defaultTagColorRes, textColorResId ?: tagTextColorRes)
        }
        // Blank text such as "  " hides the view and skips binding, leaving earlier bound values
        // in place.
        if (data?.tagText?.text.isNullOrBlank()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            bindTag(data, defaultTagColorRes, tagTextColorRes)
        }
    }

    fun applyZTagData(
        data: ZTagData?,
        gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM
    ) {
        if (data == null || data.zTextData.text.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // tagType is set before the gradient block because that block checks it for the value 0.
        tagSize = data.tagSize ?: 0
        tagType = data.tagType
        setText(data)
        // The theme accent colour serves both as the default given to getColor and as the fallback
        // when tagColor is null.
        tagColor =
            data.tagColor?.getColor(
                context,
                context.getThemeColor(com.razorpay.R.attr.colorAccent)
            ) ?: context.getThemeColor(com.razorpay.R.attr.colorAccent)
        borderColor = data.borderColor?.getColor(context, tagColor) ?: tagColor
        setTextColor(
            data.zTextData.getTextColor(
                context,
                ContextCompat.getColor(context, R.color.sushi_white)
            )
        )
        setTextDrawableStart(data.zTextData.iconStartIcon)
        setTextDrawableEnd(data.zTextData.iconEnd)

        setCompoundDrawableColor(data.zTextData.getIconColor(context))

        data.gradientColorData?.let {
            setGradientColorBackground(
                colorData = it,
                orientation = gradientOrientation,
            )

            // Only type 0 clips the view to a rounded outline; other types keep their gradient
            // without clipping.
            if (tagType == 0) {
                val cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_tag_rounded_corner_radius)
                outlineProvider = RoundRectOutlineProvider(cornerRadius)
                clipToOutline = true
            }
        }
    }

    /** Shows the tag built from [data], or hides the view when there is no tag text. */
    fun bindData(tagData: ZTagData?) {
        val data = tagData
        if (data == null || data.zTextData.text.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Unlike applyZTagData, this path sets no icons or icon tint.
        setZTagData(data)
    }

    /** Shows the network tag [data], or hides the view when there is no tag text. */
    fun bindData(data: TagData?) {
        if (data?.tagText?.text.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        setTagData(data)
    }

    fun setTagData(tagData: TagData?) {
        // Only text and colours are set here; size, icons and alpha keep their previous values.
        text = tagData?.tagText?.text ?: "-"
        // Uses resolveColorWithAlpha for the fill where bindTag uses resolveColor.
        tagColor = tagData?.tagColorData?.let { context.resolveColorWithAlpha(it) }
            ?: tagData?.tagColor?.parseColorOrDefault(0)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_500)
        borderColor = tagData?.borderColor?.let { context.resolveColor(it) } ?: tagColor
        setTextColor(context.resolveColor(tagData?.tagText?.color) ?: ContextCompat.getColor(context, R.color.sushi_white))
    }

    fun setZTagData(tagData: ZTagData?) {
        if (tagData == null) {
            return
        }

        tagType = tagData.tagType

        setText(tagData)

        // A null size keeps the view's current size instead of resetting it.
        tagSize = tagData.tagSize ?: tagSize
        tagColor =
            tagData.tagColor?.getColor(
                context,
                context.getThemeColor(com.razorpay.R.attr.colorAccent)
            ) ?: context.getThemeColor(com.razorpay.R.attr.colorAccent)
        borderColor = tagData.borderColor?.getColor(context, tagColor) ?: tagColor
        setTextColor(
            tagData.zTextData.getTextColor(
                context,
                ContextCompat.getColor(context, R.color.sushi_white)
            )
        )

        tagData.gradientColorData?.let {
            it.cornerRadius = resources.getDimension(R.dimen.sushi_tag_rounded_corner_radius)
            // No orientation is passed, so the helper's own default orientation is used.
            setGradientColorBackground(colorData = it)
        }
    }
}
