package com.elnenor.uikit.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindImageDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import data.DataReceiver

/** Image header: the image with the bottom container's title and subtitle over its lower edge. */
class ZSnippetHeaderType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<SnippetHeaderType4> {

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.adjustViewBounds = true
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val spacing = context.getDimenPixels(R.dimen.sushi_spacing_base)
        val bottomContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(spacing, spacing, spacing, spacing)
            addView(title)
            addView(subtitle)
        }
        addView(bottomContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    override fun setData(data: SnippetHeaderType4?) {
        image.bindImageDefaults(data?.image)
        title.bindTextViewDefaults(ZTextData.fromTextData(35, data?.bottomContainer?.titleData, colorResId = R.color.sushi_white))
        subtitle.bindTextViewDefaults(ZTextData.fromTextData(13, data?.bottomContainer?.subtitle, colorResId = R.color.sushi_white))
    }
}
