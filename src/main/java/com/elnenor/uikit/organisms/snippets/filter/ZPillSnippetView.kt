/*
 * Draws one selectable pill as a ZTextView inside a FrameLayout. Its text color, fill and border
 * come from the pill's uiConfig, picked by the pill's isSelected flag. setData stores the data,
 * reapplies spacing and restyles. applyStyle can be called again on its own after the selection
 * flag changes. Clicks on the whole view go to a ReferralClickListener built around this view.
 */
package com.elnenor.uikit.organisms.snippets.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.referral.ReferralClickListener
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.doOnLayout
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setMarginsFromResourcesDefaults
import com.elnenor.uikit.utils.setPaddingFromResources
import data.DataReceiver

class ZPillSnippetView : FrameLayout, DataReceiver<ZPillSnippetData?> {

    /**
     * This initializer runs after the FrameLayout super constructor, so context is already set.
     */
    val textView = ZTextView(context)
    /**
     * Holds the last data passed to setData. applyStyle reads the selection flag and colors from
     * it, and writes the chosen text color into its textData.
     */
    var currentData: ZPillSnippetData? = null
    var tabType2Interaction: PillInteraction? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        tabType2Interaction: PillInteraction? = null
    ) : super(context, attrs, defStyleAttr) {
        this.tabType2Interaction = tabType2Interaction
        addView(textView)
        textView.elevation = context.resources.getDimension(R.dimen.sushi_spacing_micro)
        // setData also applies spacing. This call applies it again once the text view has been
        // laid out.
        textView.doOnLayout {
            applyTextPadding()
        }
        setOnClickListener(ReferralClickListener(this))
    }

    /**
     * Sets padding and margins, and is safe to repeat because it only sets fixed resource
     * dimensions.
     */
    private fun applyTextPadding() {
        textView.setPaddingFromResources(start = R.dimen.dimen_10, end = R.dimen.dimen_10, top = R.dimen.sushi_spacing_macro, bottom = R.dimen.sushi_spacing_macro)
        textView.setMarginsFromResourcesDefaults(top = R.dimen.sushi_spacing_mini, bottom = R.dimen.sushi_spacing_mini)
    }

    fun applyStyle() {
        // The text color is written into currentData's own TextData object before binding, so that
        // object keeps the last chosen color. With no data, null is passed on.
        textView.bindTextViewDefaults(ZTextData.fromTextData(13, currentData?.textData?.also {
            it.color = if (currentData?.isSelected == true) currentData?.uiConfig?.selectedTextColor else currentData?.uiConfig?.unselectedTextColor
        }))
        // With null data the background is left as it was. If resolveColor gives null, a selected
        // pill falls back to a grey_100 fill with a grey_700 border, and an unselected pill to a
        // white fill with a grey_100 border.
        currentData?.let {
            // The same corner radius is used for all eight radius values
            if (it.isSelected == true) {
                textView.applyShapeBackgroundDefaults(
                    context?.resolveColor(it.uiConfig?.selectedBgColor) ?: AppResources.getColor2(R.color.sushi_grey_100),
                    FloatArray(8) { AppResources.getDimension(R.dimen.sushi_spacing_extra) },
                    context?.resolveColor(it.uiConfig?.selectedBorderColor) ?: AppResources.getColor2(R.color.sushi_grey_700),
                    AppResources.getDimensionPixelSize(R.dimen.dimen_point_five)
                )
            } else {
                textView.applyShapeBackgroundDefaults(
                    context?.resolveColor(it.uiConfig?.unselectedBgColor) ?: AppResources.getColor2(R.color.sushi_white),
                    FloatArray(8) { AppResources.getDimension(R.dimen.sushi_spacing_extra) },
                    context?.resolveColor(it.uiConfig?.unselectedBorderColor) ?: AppResources.getColor2(R.color.sushi_grey_100),
                    AppResources.getDimensionPixelSize(R.dimen.dimen_point_five)
                )
            }
        }
    }

    override fun setData(data: ZPillSnippetData?) {
        applyTextPadding()
        // currentData must be set before applyStyle, which reads it.
        currentData = data
        applyStyle()
    }

    companion object {
        /**
         * Selected position used when none is known. ZTabSnippetType2 also starts from it.
         */
        const val defaultIndex = 0
    }
}
