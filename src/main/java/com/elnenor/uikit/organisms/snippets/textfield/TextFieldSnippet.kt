/*
 * Builds a form text field from TextFieldData: it inflates a layout with a title and a
 * ZTextInputField, and setData binds title, editability, hint, character counter and input filters
 * onto them. setData then attaches a single TextChangeWatcher and a focus handler and loads the
 * initial text. After that, each edit flows through the watcher back into the same TextFieldData
 * object and on to interaction. All view lookups go through findCachedView, which keeps found
 * views in viewCache.
 */
package com.elnenor.uikit.organisms.snippets.textfield

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.textfield.FormFieldInteraction
import com.elnenor.uikit.data.textfield.TextFieldData
import com.elnenor.uikit.molecules.ZTextInputField
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver
import app.form.ui.FocusChangeHandler

class TextFieldSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INT,
    @JvmField val interaction: FormFieldInteraction? = null,
    private val filter: InputFilter?
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<TextFieldData> {

    /**
     * Maps layout ids to views already found; it fills lazily from findCachedView and is never
     * cleared.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Stays null until the first setData that finds edit_text; later calls reuse this one
     * instance.
     */
    private var textWatcher: TextChangeWatcher? = null

    init {
        // The layout must be attached to this view here, before any setData, or every
        // findCachedView lookup returns null.
        inflate(context, R.layout.form_field_textfield, this)
    }

    /**
     * A null data does nothing, so the previous binding stays on screen.
     */
    override fun setData(data: TextFieldData?) {
        data?.run {
            title?.let {
                (findCachedView(R.id.title) as ZTextView).bindTextViewDefaults(ZTextData.fromTextData(
                    23,
                    it,
                    textColor = R.color.sushi_grey_900
                ))
            } ?: (findCachedView(R.id.title) as ZTextView).setVisibility(View.GONE)
            // Starts with the optional constructor filter; a length filter may be appended below.
            val charFilters = mutableListOf<InputFilter>()
            filter?.let { charFilters.add(it) }
            // Only true disables editing; false or null takes the editable branch. The inactive
            // branch leaves hint, counter and filters as an earlier binding set them.
            when (isInactive) {
                true -> {
                    (findCachedView(R.id.edit_text) as ZTextInputField).setEditable(false)
                }
                else -> {
                    (findCachedView(R.id.edit_text) as ZTextInputField).setEditable(true)
                    (findCachedView(R.id.edit_text) as ZTextInputField).editText.hint =
                        placeholder?.text ?: ""
                    (findCachedView(R.id.edit_text) as ZTextInputField).setMaxLines(1)
                    (findCachedView(R.id.edit_text) as ZTextInputField).isHintEnabled = false

                    // Initialize Character Limit Properties
                    maxTextLength?.let {
                        val maxLength = it.toInt()
                        (findCachedView(R.id.edit_text) as ZTextInputField).counterMaxLength =
                            maxLength
                        (findCachedView(R.id.edit_text) as ZTextInputField).isCounterEnabled = true
                        // A hard length limit applies only when exceeding the limit is explicitly disallowed
                        shouldExceedCharLimitAllowed?.takeIf { allowed -> !allowed }?.let {
                            // With maxTextLength 50 and shouldExceedCharLimitAllowed false, the
                            // counter shows x/50 and LengthFilter(50) stops input at 50
                            // characters. With true or null, takeIf yields null, so run turns the
                            // counter off and no limit is added.
                            charFilters.add(InputFilter.LengthFilter(maxTextLength!!.toInt()))
                        } ?: run {
                            (findCachedView(R.id.edit_text) as ZTextInputField).isCounterEnabled = false
                        }
                    } ?: (findCachedView(R.id.edit_text) as ZTextInputField).run {
                        // With no maximum length there is no counter and no length filter.
                        isCounterEnabled = false
                    }
                    // With an empty list, the filters from an earlier binding stay on the field.
                    if (charFilters.isNotEmpty())
                        (findCachedView(R.id.edit_text) as ZTextInputField).editText.filters =
                            charFilters.toTypedArray()
                }
            }

            // On later calls only the watcher's data is swapped, so edits write into the new
            // object and no second watcher is stacked on the field.
            textWatcher?.let { it.data = this }
                ?: (findCachedView(R.id.edit_text) as ZTextInputField?)?.addTextWatcher(
                    TextChangeWatcher(
                        this, this@TextFieldSnippet
                    ).also { textWatcher = it }
                )

            (findCachedView(R.id.edit_text) as ZTextInputField?)?.setEditTextFocusListener(
                FocusChangeHandler(this@TextFieldSnippet)
            )

            (findCachedView(R.id.edit_text) as ZTextInputField?)?.editText?.imeOptions =
                EditorInfo.IME_ACTION_DONE

            // The watcher is attached before this setText, so loading text fires afterTextChanged
            // and reports the data to interaction at once.
            text?.text?.let {
                (findCachedView(R.id.edit_text) as ZTextInputField).editText.setText(
                    SpannableStringBuilder(it)
                )
            }
        }
    }

    /**
     * A null result is not cached, so a missing id is looked up again on the next call.
     */
    private fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.apply { viewCache[id] = this }
    }

    /**
     * Being nested, it can call the private findCachedView of the snippet it holds.
     */
    private class TextChangeWatcher(
        var data: TextFieldData, private val snippet: TextFieldSnippet
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // The stored text is trimmed and the field is not, so typing " ab " stores "ab". A
            // TextData is created when the data had none.
            data.text?.let { it.text = s.toString().trim() }
                ?: run { data.text = TextData(s.toString().trim()) }
            // Runs on every change, including each keystroke and the setText in setData.
            data.run { snippet.interaction?.handleFormField(this) }
            // Tests the untrimmed text, so a field holding only spaces uses the size from style
            // 23, not 22.
            if (s?.toString()?.isEmpty() == true) {
                (snippet.findCachedView(R.id.edit_text) as ZTextInputField).editText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, snippet.context.resources.getDimensionPixelOffset(
                        ZTextView.getTextSizeRes(22)
                    ).toFloat()
                )
            } else {
                (snippet.findCachedView(R.id.edit_text) as ZTextInputField).editText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, snippet.context.resources.getDimensionPixelOffset(
                        ZTextView.getTextSizeRes(23)
                    ).toFloat()
                )
            }
        }
    }

    companion object {
        /**
         * Passed as the default defStyleAttr, meaning no default style attribute.
         */
        private const val DEFAULT_INT: Int = 0
    }
}
