/*
 * Binds one button item to a ZButton. It resolves colors, rebuilds layout params, margins and
 * padding from the item's layout config, and picks gravity. It then sets the text with icons,
 * either inline through setPriceText or as start and end compound drawables. Each bind sets the
 * text, gravity, colors, padding, enabled state, click listener and corner radius again, but it
 * changes the stroke color only when the item supplies one.
 */
package com.elnenor.uikit.utils.rv.viewrenderer.viewholder

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import app.uikit.click.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.data.button.ButtonAlignment
import com.elnenor.uikit.data.zbutton.ZButtonItemRendererData
import com.elnenor.uikit.utils.TextFormatter
import com.elnenor.uikit.utils.getButtonStyleIndex
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getTextColorSecondary
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.sizeNameToIndexFast
import app.sushi.styling.TextDrawableHelper
import rvbinding.ActionItemClickListener
import data.DataReceiver

class ZButtonItemViewHolder(
    itemView: View,
    val actionHandler: ActionItemClickListener?
) : RecyclerView.ViewHolder(itemView), DataReceiver<ZButtonItemRendererData> {

    companion object {
        const val TYPE = 0
    }

    val zButton = itemView.findViewById<ZButton>(R.id.zButton)

    /**
     * Builds the label with a "$" marker on each side that has an icon text, and passes the texts
     * in the same left-to-right order. For example, mainText "Pay", firstText "a" and secondText
     * "b" give "$ Pay $" with texts ["b", "a"].
     */
    fun setPriceText(
        mainText: String?,
        @ColorInt color: Int,
        firstText: String?,
        secondText: String?
    ) {
        val builder = StringBuilder()
        val texts = ArrayList<String>()
        // secondText goes before the main text. setData passes the prefix icon here, so it lands
        // on the left.
        if (!secondText.isNullOrEmpty()) {
            builder.append("$").append(" ")
            texts.add(secondText)
        }
        builder.append(mainText)
        if (!firstText.isNullOrEmpty()) {
            builder.append(" ").append("$")
            texts.add(firstText)
        }
        zButton.text = TextFormatter.formatIconText(
            zButton.context,
            builder,
            texts.toTypedArray(),
            null,
            null,
            false,
            zButton.context.getDimenPixels(R.dimen.sushi_textsize_300).toFloat(),
            color
        )
    }

    /**
     * If the data or its zButtonItemData is null, the whole bind is skipped and the button keeps
     * its earlier state.
     */
    override fun setData(data: ZButtonItemRendererData?) {
        (data as ZButtonItemRendererData?)?.zButtonItemData?.run {
            // The resolved buttonColor is the first choice for the final button color further
            // down.
            val color = zButton.context.resolveColor(buttonColor)

            // Fresh params replace the old ones on each bind, and a missing width or height falls
            // back to WRAP_CONTENT.
            zButton.layoutParams = FrameLayout.LayoutParams(
                widthType ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                heightType ?: ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = zButton.context.getDimenPixels(layoutConfigData.marginBottom)
                topMargin = zButton.context.getDimenPixels(layoutConfigData.marginTop)
                marginStart = zButton.context.getDimenPixels(layoutConfigData.marginStart)
                marginEnd = zButton.context.getDimenPixels(layoutConfigData.marginEnd)
            }

            // Any alignment other than LEFT or RIGHT, including null, centers the text both ways.
            zButton.gravity = when (gravity) {
                ButtonAlignment.LEFT -> Gravity.START or Gravity.CENTER_VERTICAL
                ButtonAlignment.RIGHT -> Gravity.END or Gravity.CENTER_VERTICAL
                else -> Gravity.CENTER
            }

            // In continuous mode the icons are drawn in the text itself; otherwise they become
            // compound drawables on the button.
            if (isIconContinuous) {
                // Here staticColor takes priority over the resolved color, which is the reverse of
                // the order used for buttonColor below.
                val tintColor = (staticColor ?: color)!!
                setPriceText(text?.text, tintColor, suffixIcon?.code, prefixIcon?.code)
            } else {
                zButton.text = text?.text ?: ""
                TextDrawableHelper.setEndTextDrawable(zButton, zButton, suffixIcon?.code)
                TextDrawableHelper.setStartTextDrawable(zButton, zButton, prefixIcon?.code)
            }

            // The stroke value is converted with toInt() and used as a single-color list.
            staticStrokeColor?.let { zButton.setStrokeColor(ColorStateList.valueOf(it.toInt())) }

            zButton.buttonType = getButtonStyleIndex(buttonType)
            zButton.buttonDimension = sizeNameToIndexFast(buttonDimension)

            // Color priority is the resolved buttonColor, then staticColor, then the theme's
            // secondary text color.
            val buttonColor = (color ?: staticColor
                ?: zButton.findViewById<ZButton>(R.id.zButton).context.getTextColorSecondary())!!

            zButton.buttonColor = buttonColor

            // The suffix icon's color wins whenever a suffix icon is set, even if that color is absent
            zButton.compoundDrawableTintList = ColorStateList.valueOf(
                (if (suffixIcon != null) suffixIcon?.color else prefixIcon?.color)
                    ?.let { zButton.context.resolveColor(it) }
                    ?: buttonColor
            )

            zButton.setPaddingRelative(
                zButton.context.getDimenPixels(layoutConfigData.paddingStart),
                zButton.context.getDimenPixels(layoutConfigData.paddingTop),
                zButton.context.getDimenPixels(layoutConfigData.paddingEnd),
                zButton.context.getDimenPixels(layoutConfigData.paddingBottom)
            )

            zButton.isEnabled = isEnabled ?: true

            // A new listener is created on each bind and captures the currently bound item
            // together with this holder.
            zButton.setOnClickListener(SnippetClickListener(this, this@ZButtonItemViewHolder))

            // The corner radius is read from the same item's dimen resource, like the margins and
            // padding.
            zButton.cornerRadius =
                zButton.context.getDimenPixels((data as ZButtonItemRendererData).zButtonItemData.cornerRadius)
        }
    }
}
