/*
 * Text field built on SushiTextInputField that exposes setters for its inner editText. A tap on
 * the end drawable acts as a clear: the current text goes to an optional CrossClickListener, and
 * then the field is emptied. Watchers added through addTextWatcher are attached to editText and
 * also kept in textWatchers.
 */
package com.elnenor.uikit.molecules

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.elnenor.uikit.atom.ZTextView
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import utils.AdapterItemUtils

class ZTextInputField @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SushiTextInputField(context, attrs, defStyleAttr) {

    /**
     * Only addTextWatcher appends to this list; watchers attached to editText directly are not
     * tracked.
     */
    val textWatchers: MutableList<TextWatcher> = mutableListOf()
    private var crossClickListener: CrossClickListener?= null

    fun addTextWatcher(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
        textWatchers.add(textWatcher)
    }

    fun getInputText(): CharSequence {
        // Never returns null: a missing Editable yields an empty sequence.
        return editText.text ?: ""
    }

    fun setEditTextColor(color: Int) {
        editText.setTextColor(color)
    }

    fun setEditTextFocusListener(listener: View.OnFocusChangeListener?) {
        editText.onFocusChangeListener = listener
    }

    fun setEditable(editable: Boolean) {
        editText.isCursorVisible = editable
        // Turning editing off hides the cursor and blocks touch focus, but it leaves the text and
        // input type unchanged.
        editText.isFocusableInTouchMode = editable
    }

    fun setInputType(inputType: Int) {
        editText.inputType = inputType
    }

    fun setMaxLength(maxLength: Int) {
        // Replaces every existing filter, not only an earlier length limit.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    fun setMaxLines(maxLines: Int) {
        if (maxLines == 1) {
            editText.setSingleLine(true)
        } else {
            editText.setSingleLine(false)
            editText.setMaxLines(maxLines)
        }
    }

    fun setZTextViewType(textType: Int) {
        // -1 keeps the current size and weight.
        if (textType == -1) {
            return
        }
        // Size comes from the type's dimension, weight from its tens digit
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(textType)).toFloat())
        // For example, type 23 gives 100 * (2 + 3) = 500, and type 13 gives 400.
        setTextFontWeight((100 * ((textType / 10) + 3)))
    }

    fun setTextWithSelection(text: String?) {
        if (text != null) {
            editText.setText(text)
            // Moves the cursor to the end of the new text; null input leaves the field unchanged.
            editText.setSelection(editText.text?.length ?: 0)
        }
    }

    fun setCrossClickListener(crossClickListener: CrossClickListener?){
        this.crossClickListener = crossClickListener
    }


    interface CrossClickListener{
        fun onCrossClick(inputText: String)
    }

    init {
        setEdgeDrawableClickListener(object : SushiTextInputField.EdgeDrawableClickListener {
            override fun onEndDrawableClicked() {
                if(crossClickListener != null) {
                    val inputText = AdapterItemUtils.getNonNullString(editText.text?.toString())
                    crossClickListener?.onCrossClick(inputText)
                }
                // The field is cleared whether or not a listener is set, and only after the
                // listener has received the old text.
                editText.setText("")
            }

            override fun onStartDrawableClicked() {
            }
        })
    }

    companion object
}
