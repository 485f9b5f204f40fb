package com.elnenor.uikit.organisms.snippets.imagetext.v2_type9

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.snippet.imagetext6.SnippetClickListener
import app.snippets.toggle.CheckedChangeListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZCheckBox
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.bindImageDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.resolveColor
import data.DataReceiver
import snippet.imagetext9v2.ImageTextType9V2Listener

/**
 * Image, title and subtitle over a consent check box and a button. The button is enabled only while the
 * box is checked and no loader runs; a tap (SnippetClickListener) shows the loader and reports the data.
 */
class ZV2ImageTextSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField var interaction: ImageTextType9V2Listener? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType9> {

    @JvmField var data: V2ImageTextSnippetDataType9? = null
    @JvmField var currentData: V2ImageTextSnippetDataType9? = null

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val checkBox = ZCheckBox(context)
    @JvmField val bottomButtonView = ZButton(context)
    @JvmField val actionView: View = bottomButtonView

    init {
        orientation = VERTICAL
        val spacing = context.getDimenPixels(R.dimen.sushi_spacing_base)
        setPadding(spacing, spacing, spacing, spacing)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.adjustViewBounds = true
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(title)
        addView(subtitle)
        addView(checkBox)
        addView(bottomButtonView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        checkBox.setOnCheckedChangeListener(CheckedChangeListener(this))
        bottomButtonView.setOnClickListener(SnippetClickListener(this))
    }

    override fun setData(data: V2ImageTextSnippetDataType9?) {
        this.data = data
        currentData = data
        data ?: return
        image.bindImageDefaults(data.imageData)
        title.bindTextViewDefaults(ZTextData.fromTextData(24, data.titleData))
        subtitle.bindTextViewDefaults(ZTextData.fromTextData(13, data.subtitleData))
        val checkBoxData: com.elnenor.uikit.data.form.FormFieldCheckBoxData? = data.checkBoxData
        checkBox.visibility = if (checkBoxData == null) View.GONE else View.VISIBLE
        checkBox.text = checkBoxData?.titleData?.text
        checkBox.isChecked = checkBoxData?.isChecked ?: false
        applyShapeBackgroundDefaults(
            bgColor = context.resolveColor(data.snippetBgColor ?: data.bgColor),
            radii = FloatArray(8) { resources.getDimension(R.dimen.sushi_spacing_mini) },
            borderColor = context.resolveColor(data.borderColor),
            borderWidth = resources.getDimensionPixelOffset(R.dimen.border_stroke_width),
        )
        refreshBottomButton()
    }

    /** Binds the button and enables it while the box is checked (or absent) and no loader runs. */
    fun refreshBottomButton() {
        val current = data
        bottomButtonView.bindData(current?.bottomButton)
        val checkBoxData: com.elnenor.uikit.data.form.FormFieldCheckBoxData? = current?.checkBoxData
        bottomButtonView.isEnabled = current?.showLoader != true && (checkBoxData == null || checkBoxData.isChecked)
    }
}
