/*
 * Shows one InformationForSnippetData as a row with an optional image, title, subtitle and right
 * icon, plus a check-state button, and sends taps on the whole row to an optional interaction
 * callback. The constructor inflates the layout and sets the click listener once. setData then
 * stores the item and binds each view from it, so taps always report the item bound most recently.
 * Sections whose source value is null are hidden with GONE.
 */
package com.elnenor.uikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.loadZImage
import data.DataReceiver
import kotlinx.android.synthetic.main.information_for_snippet.view.*

class InformationForSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InformationForSnippetInteraction? = null
) :
    FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<InformationForSnippetData> {

    // The listener reads data when the tap happens, so taps before the first non-null setData send
    // nothing, and a null interaction ignores every tap.
    init {
        View.inflate(context, R.layout.information_for_snippet, this)
        setOnClickListener {
            data?.let { interaction?.onInformationForItemClicked(it) }
        }
    }

    @JvmField var data: InformationForSnippetData? = null

    // A null argument returns at once and leaves the previous item and all view state as they
    // were.
    override fun setData(data: InformationForSnippetData?) {
        if (data == null) return
        this.data = data
        when (data.imageData) {
            null -> iconImage.visibility = GONE
            else -> {
                iconImage.visibility = VISIBLE
                // ROUNDED uses sushi_spacing_mini and RECTANGLE a zero dimension, while CIRCLE, a
                // null type and any other type all use size_40.
                val cornerRadius = when (this.data?.imageData?.type) {
                    ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                    ImageType.CIRCLE -> resources.getDimension(R.dimen.size_40)
                    ImageType.RECTANGLE -> resources.getDimension(R.dimen.dimen_0)
                    else -> resources.getDimension(R.dimen.size_40)
                }
                // The size changes only when the params are FrameLayout.LayoutParams. Each side
                // falls back to snippet_type_28_image_width on its own, so image data with only a
                // width gets that width through dpToPx and the default height.
                iconImage.layoutParams?.let { layoutParams ->
                    (layoutParams as? FrameLayout.LayoutParams)?.let {
                        it.height = this.data?.imageData?.height?.dpToPx()
                            ?: resources.getDimensionPixelSize(R.dimen.snippet_type_28_image_width)
                        it.width = this.data?.imageData?.width?.dpToPx()
                            ?: resources.getDimensionPixelSize(R.dimen.snippet_type_28_image_width)
                    }
                }

                iconImage?.setCornerRadius(cornerRadius)
                iconImage.loadZImage(ZImageData.fromImageData(this.data?.imageData))
            }
        }
        when (this.data?.titleData) {
            null -> titleView.visibility = GONE
            else -> {
                titleView.visibility = VISIBLE
                titleView.bindTextViewDefaults(
                    ZTextData.fromTextData(
                        24,
                        this.data?.titleData,
                        color = R.color.sushi_grey_900
                    )
                )
            }
        }
        when (this.data?.subtitleData) {
            null -> description.visibility = GONE
            else -> {
                description.visibility = VISIBLE
                description.bindTextViewDefaults(
                    ZTextData.fromTextData(
                        13,
                        this.data?.subtitleData,
                        color = R.color.sushi_grey_700
                    )
                )
            }
        }
        when (this.data?.iconData) {
            null -> rightIcon.visibility = GONE
            else -> {
                rightIcon.bindIconText(ZIconData.create(this.data?.iconData))
            }
        }
        // A null isSelected counts as unselected. Because the button is not clickable it does not
        // consume the touch, so a tap on it reaches the row's listener, and its checked state
        // changes only through setData.
        right_button.isChecked = this.data?.isSelected == true
        right_button.isClickable = false
    }

    interface InformationForSnippetInteraction : ClickActionHandler {
        fun onInformationForItemClicked(data: InformationForSnippetData)
    }
}
