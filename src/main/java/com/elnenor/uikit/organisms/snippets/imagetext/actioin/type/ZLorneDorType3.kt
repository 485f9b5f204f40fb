/*
 * Shows a title above a row or column of buttons that is rebuilt from LorneDorType3Data on each
 * bind. setData chooses the LinearLayout orientation and binds the title, then setupButtons clears
 * the old buttons and creates one ZButton per entry. Each entry is given default type, colors and
 * size, styled, and wired to forward its click action to the interaction listener. getParams sets
 * each button's margins and weight from its position and the orientation. The init block inflates
 * the layout and reads the padding, so the inflated views exist before any bind.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.actioin.type

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.helper.ButtonBinder
import com.elnenor.uikit.utils.bindMarkdownTextDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.rv.data.LorneDorType3Data
import com.elnenor.uikit.utils.rv.data.ButtonItems

import lornedor.LorneDorType3ClickListener

import data.DataReceiver

import kotlinx.android.synthetic.main.layout_action_snippet_type_3.view.*

class ZLorneDorType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: LorneDorType3ClickListener? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    DataReceiver<LorneDorType3Data> {
    // Assigned from the constructor argument in init, which runs after this null initializer, so
    // the constructor value is the one kept.
    var interaction: LorneDorType3ClickListener? = null
    // Applied to all four sides of every button; it stays 0 until init reads sushi_spacing_base.
    private var padding = 0

    // Null data returns at once and leaves the previous title and buttons on screen.
    override fun setData(data: LorneDorType3Data?) {
        data ?: return

        // Only the exact string "horizontal" gives a row; null buttonItems, a null orientation or
        // any other value gives a column.
        if (data.buttonItems?.orientation == HORIZONTAL) {
            linearLayout.orientation = LinearLayout.HORIZONTAL
        } else {
            linearLayout.orientation = LinearLayout.VERTICAL
        }

        title.bindMarkdownTextDefaults(
            ZTextData.fromTextData(24, data.titleData, colorRes = R.color.sushi_grey_700)
        )
        setupButtons(data)
    }

    // weightSum equals the button count, and each button gets weight 1: with 3 buttons the sum is
    // 3f and each takes a third. A null list falls back to 1f and adds no buttons.
    fun setupButtons(data: LorneDorType3Data?) {
        linearLayout.weightSum = data?.buttonItems?.buttonList?.size?.toFloat() ?: 1f

        // Clearing first keeps a rebind from stacking new buttons on top of the old ones.
        linearLayout.removeAllViews()
        data?.buttonItems?.buttonList?.forEachIndexed { index, buttonData ->
            val button = ZButton(context)
            button.cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            // In a row the width is set to 0, so the size comes from the layout weights.
            if (data?.buttonItems?.orientation == HORIZONTAL) {
                button.setWidth(0)
            }
            // Buttons without colors, type or size get red/white colors, solid type and large size
            button.bindData(
                buttonData?.let { buttonData ->
                    if (buttonData.type == null) {
                        // The defaults are written into the shared buttonData object, so they stay
                        // on it after this bind.
                        buttonData.type = "solid"
                    }
                    // Example: type null and both colors null gives solid, a red 500 background
                    // and white 500 text; type "outline" with no colors gives red 500 on a red 500
                    // background.
                    if (buttonData.color == null && buttonData.bgColor == null) {
                        // Defaults apply only when both colors are null. The text color depends on
                        // the type as it stands after the type default above.
                        buttonData.bgColor = ColorData("red", "500")
                        if (buttonData.type == "solid") {
                            buttonData.color = ColorData("white", "500")
                        } else {
                            buttonData.color = ColorData("red", "500")
                        }
                    }
                    // The size default is set whether or not the color defaults ran.
                    if (buttonData.size == null) {
                        buttonData.size = "large"
                    }
                    buttonData
                }
            )
            // Runs after bindData on the same object, so it sees the filled-in defaults.
            ButtonBinder.applyButtonData(button, buttonData)
            // interaction is read when the click happens, so a listener set after setData still
            // gets the click.
            button.setOnClickListener {
                buttonData?.let { buttonData ->
                    if (buttonData.clickAction != null) {
                        // A button with no click action ignores clicks.
                        interaction?.onLorneDorType3ButtonClick(buttonData.clickAction)
                    }
                }
            }
            button.setPadding(padding, padding, padding, padding)
            // The params from getParams are copied into a new LinearLayout.LayoutParams before the
            // button is added.
            linearLayout.addView(button, LinearLayout.LayoutParams(getParams(index, data?.buttonItems)))
        }
        // The row's own params are replaced on each call with full width and wrapping height.
        linearLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    // Example with macro spacing m: in a row, every button gets margins of m on the left, right
    // and bottom. In a column, every button gets m left and right and no bottom margin, except the
    // last, whose bottom margin is sushi_spacing_loose.
    private fun getParams(index: Int, buttonItems: ButtonItems?): LinearLayout.LayoutParams {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // A null or empty list gives -1, so no index counts as last.
        val isLast = index == (buttonItems?.buttonList?.size ?: 0) - 1
        val orientation = buttonItems?.orientation
        val spacingMacro = getDimenPixels(context, R.dimen.sushi_spacing_macro)
        params.setMargins(
            spacingMacro,
            0,
            spacingMacro,
            0
        )

        if (orientation == HORIZONTAL) {
            params.weight = 1F
            params.bottomMargin = spacingMacro
        } else {
            params.weight = 1F
            params.rightMargin = spacingMacro
        }

        if (isLast) {
            if (orientation == HORIZONTAL) {
                params.rightMargin = spacingMacro
            } else {
                params.bottomMargin = getDimenPixels(context, R.dimen.sushi_spacing_loose)
            }
        }

        return params
    }

    init {
        this.interaction = interaction
        inflate(context, R.layout.layout_action_snippet_type_3, this)
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        padding = getDimenPixels(context, R.dimen.sushi_spacing_base)
    }

    companion object {
        /**
         * Compared case-sensitively against the orientation string in the data.
         */
        const val HORIZONTAL = "horizontal"
    }
}
