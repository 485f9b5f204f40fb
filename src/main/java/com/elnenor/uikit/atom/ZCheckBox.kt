/*
 * Copies a ZCheckboxData's label, label colour and checked state onto a SushiCheckBox and keeps
 * the data in currentData. setCheckBoxData ignores null, while setCheckBoxDataWithVisibility also
 * sets the text size and hides the box on null.
 */
package com.elnenor.uikit.atom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.elnenor.uikit.data.checkbox.ZCheckboxData
import com.razorpay.R
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

class ZCheckBox @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.checkboxStyle
) : SushiCheckBox(context, attrs, defStyleAttr) {

    var currentData: ZCheckboxData? = null

    fun setCheckBoxData(data: ZCheckboxData?) {
        data ?: return
        currentData = data
        text = data.text?.text
        data.text?.getTextColor(context)?.let { setTextColor(it) }
        isChecked = data.isChecked
    }

    fun setCheckBoxDataWithVisibility(data: ZCheckboxData?) {
        if (data != null) {
            currentData = data
            text = data.text?.text
            data.text?.getTextColor(context)?.let { setTextColor(it) }
            isChecked = data.isChecked
            // ZTextView.getTextSizeRes gets the text's type only when applyFontSize is set and the
            // type is non-null, else 13; the dimension is applied in pixels.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(
                    ZTextView.getTextSizeRes(
                        if (data.applyFontSize) data.text?.type ?: 13 else 13
                    )
                )
            )
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
            return
        }
    }
}
