/*
 * A vertical form snippet with a title, a subtitle, one text input, an action button or loader,
 * and a message, all filled from ZFormSnippetDataType1 by setData. A watcher added in init copies
 * typed text into data.inputFieldText and enables the button only for non-blank text. submitText
 * stores non-blank text in data.addedText and reports it to interaction. updateHint moves the hint
 * text between the floating hint and the edit text, depending on focus and on whether text has
 * been added. submitText and updateHint read data, so they only take effect after setData has
 * stored a non-null value.
 */
package com.elnenor.uikit.organisms.snippets.form.type1

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.referral.ReferralClickListener
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.molecules.ZTextInputField
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver
import app.form.ui.EditorActionHandler
import app.form.ui.FocusChangeHandler
import icons.IconDrawable
import kotlinx.android.synthetic.main.layout_form_snippet_type_1.view.*
import app.form.listeners.ZFormSnippetEditTextWatcher
import app.form.listeners.ZFormSnippetListener

class ZFormSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZFormSnippetListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZFormSnippetDataType1> {

    @JvmField var data: ZFormSnippetDataType1? = null

    /**
     * Guards the ZFormSnippetEditTextWatcher so it is added only once, even when setData runs many
     * times on the same view.
     */
    private var formWatcherAdded = false

    init {
        orientation = VERTICAL
        // Inflating attaches the layout to this view, so action_button, inputField and the other
        // synthetic views only resolve after this call.
        inflate(context, R.layout.layout_form_snippet_type_1, this)
        action_button.setOnClickListener(ReferralClickListener(this))
        inputField.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        inputField.editText.setOnEditorActionListener(EditorActionHandler(this))
        inputField.addTextWatcher(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no operation
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no operation
                }

                // Before any setData call, data is null, so the text is not stored; a null
                // Editable gives !false, which leaves the button enabled.
                override fun afterTextChanged(s: Editable?) {
                    data?.inputFieldText = s
                    action_button.isEnabled =
                        !(s?.isBlank() ?: false)
                }
            }
        )
        inputField.editText.apply {
            // Keeps the current start, top and end padding and replaces only the bottom.
            setPadding(
                paddingStart,
                paddingTop,
                paddingEnd,
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            )
        }
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * Whitespace-only input such as "  " does nothing; input such as "ab" is saved as addedText
     * and then passed on together with the field.
     */
    fun submitText() {
        val text = inputField.getInputText()
        if (text.isNotBlank()) {
            data?.addedText = text.toString()
            interaction?.onFormActionButtonClicked(data, text, inputField)
        }
    }

    /**
     * With focus, the hint floats and the edit text hint is cleared. Without focus and with no
     * added text, the floating hint is blank and the edit text shows the hint; with added text,
     * the hint floats.
     */
    fun updateHint(isEditTextHasFocus: Boolean) {
        if (isEditTextHasFocus) {
            inputField.hint = data?.hint?.text ?: ""
            inputField.editText.hint = ""
        } else {
            val isEmpty = data?.addedText.isNullOrEmpty()
            val inputFieldHint: CharSequence =
                if (isEmpty) "" else data?.hint?.text ?: ""
            inputField.hint = inputFieldHint

            // The edit text shows the hint only while the floating hint is empty
            inputField.editText.hint =
                if (inputFieldHint.isEmpty()) data?.hint?.text ?: "" else ""
        }
    }

    /**
     * A null argument returns early and leaves the previous binding in place.
     */
    override fun setData(data: ZFormSnippetDataType1?) {
        data ?: return

        // This is assigned before the setText calls, so those calls fire the init watcher and
        // overwrite data.inputFieldText with the field's Editable.
        this.data = data

        if (data.addedText != null) {
            inputField.editText.setText(data.addedText)
        } else if (data.inputFieldText == null) {
            inputField.editText.setText("")
        }

        title.bindTextViewDefaults(data.titleData)
        subtitle.bindTextViewDefaults(data.subtitleData)

        inputField.editText.hint = data.hint?.text ?: ""

        inputField.editText.setCompoundDrawablesWithIntrinsicBounds(
            data.hint?.iconStart?.icon?.let{
                IconDrawable.Builder(context)
                    .icon(it)
                    .color(context.resources.getColor(R.color.sushi_grey_800))
                    .size(context.resources.getDimensionPixelSize(R.dimen.sushi_textsize_400))
                    .build()
            },
            null,
            null,
            null
        )

        if(data.inputFieldText != null) {
            inputField.setTextWithSelection(data.inputFieldText.toString())
        }

        inputField.setEditable(data.editable)
        action_button.bindData(data.actionButton, R.dimen.dimen_0)

        // Applies the same non-blank rule as the watcher, evaluated after the text has been
        // restored.
        action_button.isEnabled = inputField.getInputText().isNotBlank()

        message.bindTextViewDefaults(data.message)

        // While showLoader is set, the loader takes the button's place, so the button cannot be
        // pressed.
        if(data.showLoader) {
            action_button.visibility = GONE
            loader.visibility = VISIBLE
        } else {
            action_button.visibility = VISIBLE
            loader.visibility = GONE
        }

        // Picks size key 23 when the field has non-blank text and 22 when it is blank; this is
        // evaluated only at bind time.
        inputField.editText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelOffset(
                ZTextView.getTextSizeRes(
                    if (inputField.editText.text?.toString()?.isBlank() == false) 23
                    else 22
                )
            ).toFloat())

        if (!formWatcherAdded) {
            inputField.addTextWatcher(ZFormSnippetEditTextWatcher(this))
            formWatcherAdded = true
        }
        inputField?.editText?.onFocusChangeListener = FocusChangeHandler(this)
        // The focus listener fires only when focus changes, so the hints are synced here with the
        // current focus.
        updateHint(inputField.editText.hasFocus())
    }
}
