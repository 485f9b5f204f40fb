/*
 * Shows a small tag made of a text label, an optional prefix icon and a gradient or solid
 * background, all set by bindTag. The tag type first picks a text style number and an icon text
 * size, which persist in fields, and then the data fills the label, the icon and the background.
 * Since inflate attaches the layout to this view and returns it, hiding tagView hides the whole
 * tag.
 */
package com.elnenor.uikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.TextFormatter
import com.elnenor.uikit.utils.bindTextView
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setMarginsFromResources

class ZFontExtraMarginTagView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val tagView = LayoutInflater.from(context).inflate(R.layout.tag_extra_margin_view, this)
    private val textView: ZTextView = tagView.findViewById(com.razorpay.R.id.text)
    private val iconView: ZTextView = tagView.findViewById(com.razorpay.R.id.icon)

    /**
     * Both fields keep their last values, so a tagType other than 1 or 2 reuses what the previous
     * bind set, or these defaults on first use.
     */
    var textViewType: Int = 32
    private var textSize: Float = getDimenPixels(context, R.dimen.sushi_textsize_200).toFloat()

    fun bindTag(data: TagData?, tagType: Int) {
        when (tagType) {
            1 -> {
                textViewType = 32
                textSize = getDimenPixels(context, R.dimen.dimen_12).toFloat()
                // Screens of 400 dpi or less get a one-step larger size, for example dimen_13
                // instead of dimen_12 for type 1.
                if(resources.displayMetrics.densityDpi <= 400) {
                    textSize = getDimenPixels(context, R.dimen.dimen_13).toFloat()
                }
                iconView.setMarginsFromResources(marginTop = R.dimen.sushi_spacing_nano)
            }
            2 -> {
                textViewType = 21
                textSize = getDimenPixels(context, R.dimen.dimen_11).toFloat()
                if(resources.displayMetrics.densityDpi <= 400) {
                    textSize = getDimenPixels(context, R.dimen.dimen_12).toFloat()
                }
                iconView.setMarginsFromResources(marginTop = R.dimen.sushi_spacing_nano)
            }
        }
        data?.run {
            tagView.visibility = View.VISIBLE
            textView.bindTextView(
                ZTextData.fromTextData(
                    textViewType,
                    text = data.tagText?.text,
                    colorRes = R.color.sushi_white
                )
            )
            // A missing or empty icon code hides the icon view instead.
            if (!data.tagText?.prefixIcon?.code.isNullOrEmpty()) {
                val icon = data.tagText?.prefixIcon?.code ?: ""
                // "$" is the placeholder for the prefix icon in the formatted text
                val builder = StringBuilder()
                val iconList = ArrayList<String>()
                // Start and end drawables are cleared so only the formatted icon text shows, and
                // the textSize chosen above sizes that icon.
                iconView.setTextDrawableStart(null)
                iconView.setTextDrawableEnd(null)
                // The result is "$" followed by one space, and iconList holds exactly one icon to
                // match that single placeholder.
                val formattedText = builder.append("\$").append(" ").append("")
                iconList.add(icon)
                iconView.text = TextFormatter.formatIconText(
                    iconView.context,
                    formattedText,
                    iconList.toTypedArray(),
                    null,
                    null,
                    false,
                    textSize,
                    -1
                )
                iconView.visibility = View.VISIBLE
            } else {
                iconView.visibility = View.GONE
            }
            // A gradient drawable takes priority; otherwise the resolved tag color is used,
            // falling back to transparent when tagColorData does not resolve.
            gradientColorData
                ?.getLinearGradientColorDrawable(context)
                ?.let { background = it } ?: run {
                setBackgroundColor(
                    resolveColor(context, tagColorData) ?: ContextCompat.getColor(context, R.color.color_transparent)
                )
            }
        } ?: run {
            tagView.visibility = View.GONE
        }
    }
}
