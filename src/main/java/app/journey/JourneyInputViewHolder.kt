/*
 * Binds a text input row to an InputTextSnippetData. On every edit the watcher stores the text in
 * `snippet`, notifies the listener, sets the field's error state from `isValid` and updates the
 * character counter. `snippet` must be assigned after construction, or edits are neither stored
 * nor validated.
 */
package app.journey

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.feedback.InputTextSnippetData
import com.elnenor.uikit.molecules.ZTextInputField

class JourneyInputViewHolder(view: View, val textListener: InputTextListener? = null) : JourneyViewHolder(view) {
    val inputField = view.findViewById<ZTextInputField>(
        R.id.inputLayout)

    val charCountView = view.findViewById<ZTextView>(R.id.charCountTv)

    init {
        view.resources.getDimension(R.dimen.sushi_corner_radius)
    }

    var snippet: InputTextSnippetData? = null

    init {
        inputField?.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val inputText = editable.toString()
                // The text must reach `snippet` before `isValid` runs, because `isValid` reads
                // `snippet.text`.
                snippet?.text = inputText
                textListener?.onTextChanged2(text = inputText)
                // A zero-width space marks the field as erroneous without showing a message
                if (!isValid()) {
                    inputField?.setError("\u200b")
                } else {
                    inputField?.setError("")
                }

                snippet?.let {
                    // A `maxCharLength` of Int.MIN_VALUE means there is no maximum, and the
                    // counter uses `minCharLimit` instead. With a maximum of 140, 3 characters
                    // show "3/140"; empty text or text over the limit clears the counter.
                    val maxCharLimit =
                        if (it.maxCharLength == Int.MIN_VALUE) it.minCharLimit else it.maxCharLength
                    val length = inputText.length
                    if (length in 1..maxCharLimit)
                        charCountView?.text = "${length}/${maxCharLimit}"
                    else
                        charCountView?.text = ""
                }

            }
        })
    }

    /**
     * Returns false when there is no snippet or no text. Without a maximum, empty text or text of
     * at least `minCharLimit` passes: with a minimum of 10, "" and 12 characters pass and 5
     * characters fail. With a maximum of 5, lengths 1 to 5 pass and "" fails.
     */
    fun isValid(): Boolean {
        return snippet?.let {
            it.text?.let { text ->
                return if (it.maxCharLength == Int.MIN_VALUE)
                    text.isEmpty()
                            || text.length >= it.minCharLimit
                else
                    text.length in 1..it.maxCharLength
            } ?: false
        } ?: false
    }


    interface InputTextListener {
        fun onTextChanged2(text: String)
    }
}
