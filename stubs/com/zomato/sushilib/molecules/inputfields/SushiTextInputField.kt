// Stands in for the sushilib SushiTextInputField widget: a material text input layout with its edit text and clickable start/end drawables.
package com.zomato.sushilib.molecules.inputfields

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.elnenor.location.search.view.ViewTouchListener
import com.zomato.sushilib.atoms.textviews.SushiTextView

open class SushiTextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    interface EdgeDrawableClickListener {
        fun onEndDrawableClicked()
        fun onStartDrawableClicked()
    }

    var drawableClickListener: EdgeDrawableClickListener? = null

    init {
        if (attrs == null && super.getEditText() == null) addEditText()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        super.getEditText()?.let { installDrawableTouch(it) } ?: addEditText()
    }

    private fun addEditText() {
        val field = TextInputEditText(getContext())
        addView(field, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        installDrawableTouch(field)
    }

    override fun getEditText(): EditText = super.getEditText() ?: run {
        addEditText()
        super.getEditText()!!
    }

    fun setEdgeDrawableClickListener(listener: EdgeDrawableClickListener?) {
        drawableClickListener = listener
    }

    fun setTextFontWeight(weight: Int) = SushiTextView.applyFontWeight(editText, weight)

    @SuppressLint("ClickableViewAccessibility")
    private fun installDrawableTouch(field: EditText) {
        field.setOnTouchListener(ViewTouchListener(this))
    }
}
