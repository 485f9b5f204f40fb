/*
 * Checks a custom edit input after each text change and shows the result under the field. The
 * typed text is first written back into the shared data, so validators that read that data see the
 * new value. A state is then chosen and bound to the error text view. The view's ready flag and
 * the interaction listener are updated from whether a state was found.
 */
package app.form.ui

import android.text.Editable
import android.text.TextWatcher
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.organisms.snippets.customeditinput.ZCustomEditInputText
import com.elnenor.uikit.organisms.snippets.customeditinput.ZCustomEditInputTextData
import com.elnenor.uikit.utils.bindTextView

class ErrorTextWatcher (val data: ZCustomEditInputTextData, val view: ZCustomEditInputText) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {

        if (editable == null) {
            return
        }

        data.text = editable.toString()

        val text = data.text

        // Blank or null text uses the empty state, which may itself be null and is then treated as
        // no match.
        val stateData = when {

            text == null || text.isBlank() -> {
                data.empty
            }

            else -> {
                // The last matching state wins; age minimums are skipped for mobile sections
                data.extraStates.lastOrNull {
                    (data.sectionType == "mobile" && it.stateType == "min_age")
                        .not()
                            && it.stateCheck.isValid(
                        TextInputValue(data)
                    )
                }?.stateData
            }
        }

        when {
            stateData != null -> {
                // The listener hears true here only when the view was not ready before, and hears
                // false in the other branch only when it was ready.
                if (!view.ready) view.interaction?.onCustomEditTextChanged(data, true)
                (view.findViewById(R.id.error_text) as ZTextView).bindTextView(stateData)
            }
            else -> {
                if (view.ready) view.interaction?.onCustomEditTextChanged(data, false)
                (view.findViewById(R.id.error_text) as ZTextView).bindTextView(data.always)
            }
        }

        view.ready = stateData != null

        // This runs on every change, so a ready transition reaches the listener twice: once in the
        // branch above and once here with the updated flag.
        view.interaction?.onCustomEditTextChanged(data, view.ready)

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

}
