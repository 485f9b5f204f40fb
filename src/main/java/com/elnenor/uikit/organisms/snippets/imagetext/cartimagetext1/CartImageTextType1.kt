/*
 * Binds a CartImageTextTypeData to an inflated layout. The layout has a left icon, a title with an
 * optional title button, a subtitle, a right-aligned title and subtitle, and a right button.
 * setData keeps the bound data in currentData and sets each view's text, icon or button data. Both
 * button click listeners are attached once in init through CartImageClickListener, each given this
 * view and a constant that tells which button was pressed.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.cartimagetext1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.bindTextViewDefaults

import app.ui.cartimagetext.CartImageClickListener
import app.ui.cartimagetext.CartImageTextClickListener

import data.DataReceiver

import kotlinx.android.synthetic.main.layout_cart_image_text_type.view.*

class CartImageTextType1 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INT,
    interaction: CartImageTextClickListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataReceiver<CartImageTextTypeData> {
    // Assigned in init after this null initializer, so the constructor argument is kept.
    var interaction: CartImageTextClickListener? = null

    // Holds the last non-null data; it stays null until the first bind, and setData(null) does not
    // clear it.
    var currentData: CartImageTextTypeData? = null

    override fun setData(data: CartImageTextTypeData?) {
        data ?: return

        currentData = data

        title.bindTextViewDefaults(ZTextData.fromTextData(22, data.title, colorRes = R.color.sushi_grey_800))
        title_button.bindData(data.titleButton, R.dimen.dimen_0)
        // The container follows the button's visibility as bindData left it: GONE hides the
        // container, and any other state, INVISIBLE included, shows it.
        if (title_button.visibility == View.GONE) {
            title_button_container.visibility = View.GONE
        } else {
            title_button_container.visibility = View.VISIBLE
        }
        subtitle.bindTextViewDefaults(
            ZTextData.fromTextData(
                22,
                data.subtitleData,
                colorRes = R.color.sushi_grey_500
            )
        )
        icon.bindIconText(ZIconData.create(data.leftIcon))
        // The alignment is passed as the enum constant's name string.
        right_title.bindTextViewDefaults(
            ZTextData.fromTextData(
                36,
                data.rightTitle,
                alignment = TextData.ALIGNMENT.right.name
            )
        )
        right_subtitle.bindTextViewDefaults(
            ZTextData.fromTextData(
                24,
                data.rightSubtitleData,
                alignment = TextData.ALIGNMENT.right.name
            )
        )
        right_button.bindData(data.buttonData, R.dimen.dimen_0)
    }

    // Listeners are set once here rather than in setData, so a rebind does not attach them again.
    init {
        this.interaction = interaction
        inflate(context, R.layout.layout_cart_image_text_type, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        title_button.setOnClickListener(CartImageClickListener(this, CLICK_TITLE_BUTTON))
        right_button.setOnClickListener(CartImageClickListener(this, CLICK_RIGHT_TEXT_BUTTON))
    }

    companion object {
        /**
         * Passed to CartImageClickListener to tell the two buttons apart: 0 for the title button,
         * 1 for the right button.
         */
        const val CLICK_TITLE_BUTTON = 0
        const val CLICK_RIGHT_TEXT_BUTTON = 1

        /**
         * Default for defStyleAttr when no style attribute is given.
         */
        const val DEFAULT_INT = 0
    }
}
