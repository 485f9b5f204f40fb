/*
 * Resizes a form snippet's input field after each text change: one text size while the text is
 * empty, another once it has content. The field is looked up by id on the snippet on every call.
 */
package app.form.listeners

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.molecules.ZTextInputField
import com.elnenor.uikit.organisms.snippets.form.type1.ZFormSnippetType1

class ZFormSnippetEditTextWatcher(private val snippet: ZFormSnippetType1) : TextWatcher {
    /**
     * Only afterTextChanged acts; this callback and onTextChanged are empty.
     */
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // A null editable counts as non-empty, so it takes the else branch and gets size 23.
        val isEmpty = ((editable != null) && (editable.isNullOrEmpty()))
        if (isEmpty) {
            // The size is read as pixels and set in pixel units, so it is not scaled twice.
            snippet.findViewById<ZTextInputField>(R.id.inputField).editText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, snippet.context.resources.getDimensionPixelOffset(
                    ZTextView.getTextSizeRes(22)
                ).toFloat()
            )
        } else {
            snippet.findViewById<ZTextInputField>(R.id.inputField).editText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, snippet.context.resources.getDimensionPixelOffset(
                    ZTextView.getTextSizeRes(23)
                ).toFloat()
            )

        }
    }
}
