/*
 * Renders a FooterSnippetType2Data as a horizontal or vertical row of ZButtons inside this
 * LinearLayout. setData hides the view when there are no buttons; otherwise it clears old children
 * and setupButtons rebuilds them. For each button, setupButtons fills in default type, colors and
 * size, styles the button, then sets its weight and margins from its neighbours' types. Clicks
 * send analytics and then call the FooterInteraction.
 */
package com.elnenor.uikit.organisms.snippets.footer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.organisms.snippets.helper.ButtonBinder
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.rv.data.ButtonItems
import data.DataReceiver
import footer.FooterInteraction
import app.ui.common.DebouncedClickListener
import listutils.AdapterItemUtils
import shared.SharedResources

class ZFooterSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: FooterInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataReceiver<FooterSnippetType2Data> {

    /**
     * Only replaced when the new data has buttons, so after a hiding call it still holds the last
     * shown data.
     */
    var currentData: FooterSnippetType2Data? = null
    val spacing: Int =
        AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    init {
        background = AppResources.getDrawable(R.color.sushi_white)
    }

    /**
     * With null data or a null or empty button list, the view is set to GONE and returns early,
     * keeping its old children and currentData.
     */
    override fun setData(data: FooterSnippetType2Data?) {
        val buttonItems = data?.buttonItems ?: ButtonItems()
        if (buttonItems.buttonList.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        currentData = data
        visibility = VISIBLE
        // Children are cleared before rebuilding so repeated setData calls do not stack buttons.
        removeAllViews()
        setupButtons(data)
    }

    private fun setupButtons(data: FooterSnippetType2Data?) {
        // Any orientation value other than exactly "horizontal", including null, lays the buttons
        // out vertically.
        orientation = if (data?.buttonItems?.orientation == "horizontal") {
            HORIZONTAL
        } else {
            VERTICAL
        }

        data?.buttonItems?.let { buttonItem ->
            buttonItem.buttonList?.forEachIndexed { i, button ->
                val buttonView = ZButton(context).apply {
                    isAllCaps = false
                    // add icon
                    if (button.prefixIcon != null || button.suffixIcon != null) {
                        ButtonBinder.applyButtonData(this, button)
                    }
                    // Defaults are written into the data's button objects, so they stay on that
                    // data after this call.
                    if (button.type == null)
                        button.type = "solid"
                    // Default colors apply only when neither text nor background color is given;
                    // for example, an "outline" button gets red text and border on a white
                    // background.
                    if (button.color == null && button.bgColor == null) {
                        if (button.type == "solid") {
                            button.bgColor = ColorData("red", "500")
                            button.color = ColorData("white", "500")
                        } else if (button.type == "outline") {
                            button.color = ColorData("red", "500")
                            button.borderColor = ColorData("red", "500")
                            button.bgColor = ColorData("white", "500")
                        } else {
                            button.color = ColorData("red", "500")
                        }
                    }
                    if (button.size == null) {
                        button.size = "large"
                    }
                    // Applied after the defaults above so the filled-in type, colors and size take
                    // effect.
                    ZButton.applyData(this, button)
                    if (button.type == "text") {
                        setTextAppearance(R.style.TextAppearance_ZTextButton_Base)
                    }
                    // Text color is set after the text appearance so the style cannot override the
                    // button's own color.
                    resolveColor(context, button.color)?.let { setTextColor(it) }
                    gravity = Gravity.CENTER
                    setCornerRadiusResource(R.dimen.sushi_corner_radius)
                }
                val orientation =
                    buttonItem.orientation
                val margin = context.getDimenPixels(R.dimen.sushi_spacing_macro)
                val halfMargin = context.getDimenPixels(R.dimen.sushi_spacing_micro)
                // A null weight list or no value at index i gives weight 1f, so unweighted buttons
                // share space equally.
                val weight = data?.buttonWeight?.let { AdapterItemUtils.getSafely(it, i) } ?: 1f
                val lastItem = i == (buttonItem.buttonList?.size ?: 0) - 1
                // The next button's type has not been defaulted yet, so a following button with
                // null type counts as non-text, as it will become solid.
                val nextType = !lastItem &&
                    buttonItem.buttonList?.let { AdapterItemUtils.getSafely(it, i + 1) }?.type != "text"
                // Always true for the current button unless its type is "text", since its type was
                // defaulted above.
                val lastButton = data?.isNonTextButton(i) == true
                val layoutParams = LayoutParams(
                    if (orientation == "horizontal") LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                    weight
                )
                // Extra bottom margin only between two consecutive non-text buttons
                layoutParams.setMargins(margin, halfMargin, margin, if (lastButton && nextType) margin else 0)
                // The last button always gets a full bottom margin, and in a horizontal row also a
                // full right margin, so the group ends with spacing.
                if (lastItem) {
                    when (orientation) {
                        "horizontal" -> {
                            layoutParams.rightMargin = margin
                            layoutParams.bottomMargin = margin
                        }

                        else -> {
                            layoutParams.bottomMargin = margin
                        }
                    }
                }
                addView(buttonView, LinearLayout.LayoutParams(layoutParams))
                buttonView.compoundDrawablePadding =
                    AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                buttonView.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(view: View) {
                        // A disabled action skips both tracking and the footer callback.
                        if (button.isActionDisabled == 1) return
                        val analytics =
                            SharedResources.cachedModel?.getAnalytics()
                        // Tracking happens before the callback, and a missing analytics object or
                        // interaction silently skips its step.
                        analytics?.trackPurchase(
                            button,
                            parameters = interaction?.getExtraTrackingForFooter(button)
                        )
                        interaction?.onFooterButtonClicked(button)
                    }
                })
            }
        }
    }

    companion object {
        @JvmStatic
        fun FooterSnippetType2Data.isNonTextButton(position: Int): Boolean {
            val type = buttonItems?.buttonList?.let { AdapterItemUtils.getSafely(it, position) }?.type
            return type != "text" && type != null
        }
    }
}
