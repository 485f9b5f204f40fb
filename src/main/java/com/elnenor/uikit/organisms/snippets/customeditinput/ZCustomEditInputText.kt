/*
 * Renders one form row that shows either a general text input field or a separate phone-number
 * EditText, chosen by the data's sectionType, with an error/helper text and a right-side button
 * below. setData is the entry point: it hides the row on null input, stores the data, then calls
 * setViewWithType, which calls setNumberInputField or setZInputField. Both of those set the hint,
 * end icon, focus, an ErrorTextWatcher, the default text, the IME option and the shared
 * editor-action handler. Child views are found through findCachedViewById, which stores each
 * lookup in viewCache. setError and setText let callers change the error text and the value of
 * both inputs after binding.
 */
package com.elnenor.uikit.organisms.snippets.customeditinput

import androidx.core.content.ContextCompat
import android.content.Context
import android.os.Build
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.referral.ReferralClickListener
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.molecules.ZTextInputField
import com.elnenor.uikit.utils.TextSpanUtils
import com.elnenor.uikit.utils.bindTextView
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.setInputTypeFromName
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import data.DataReceiver
import app.form.ui.CustomEditInteraction
import app.form.ui.DateExtraType
import app.form.ui.EditorActionHandler
import app.form.ui.ErrorTextWatcher
import app.form.ui.FocusChangeHandler
import icons.IconDrawable

/**
 * interaction receives the date-dialog and end-icon callbacks; when it is null those taps do
 * nothing, because every call goes through interaction?.
 */
class ZCustomEditInputText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CustomEditInteraction? = null,
) :
    LinearLayout(context, attrs, defStyleAttr),
    DataReceiver<ZCustomEditInputTextData> {
    var zTextInputField: ZTextInputField? = null
    /**
     * Replaced on each non-null setData call and read when binding the right button.
     */
    var currentData: ZCustomEditInputTextData? = null
    private var phoneEditText: EditText? = null
    /**
     * Kept so that the next binding can detach this watcher before adding a new one; otherwise
     * repeated setData calls would stack watchers on the phone field.
     */
    private var phoneTextWatcher: ErrorTextWatcher? = null
    private val viewCache = mutableMapOf<Int, View>()

    var ready = true

    /**
     * One instance is created per view and shared by both input kinds.
     */
    private val editorActionListener = EditorActionHandler(this@ZCustomEditInputText)

    /**
     * The getter builds a new FocusChangeHandler on every read, so each binding installs a fresh
     * handler instead of reusing one.
     */
    private val focusChangeListener: View.OnFocusChangeListener?
        get() = FocusChangeHandler(this@ZCustomEditInputText)

    /**
     * Inflation must come first, because every lookup below searches the inflated children. The !!
     * on phone_text throws during construction if the layout lacks that id.
     */
    init {
        View.inflate(context, R.layout.layout_custom_edit_input_error_view, this)
        orientation = VERTICAL
        zTextInputField = findCachedViewById(R.id.z_input_text) as ZTextInputField?
        phoneEditText = findCachedViewById(R.id.phone_text)!!
            .findViewById(R.id.phone_number_input)
        (findCachedViewById(R.id.right_button) as ZButton).setOnClickListener(
            ReferralClickListener(this@ZCustomEditInputText)
        )
    }

    /**
     * Binds the phone EditText, which is used only for the "mobile" section type.
     */
    private fun setNumberInputField(data: ZCustomEditInputTextData) {
        phoneEditText?.run {
            setHint(
                TextSpanUtils.createStyledText(context, data.placeHolder),
            )
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                data.endIcon
                    ?.let {
                        val builder = IconDrawable.Builder(context)
                        builder.setCustomIconData(it)
                        builder.setSize(context.resources.getDimensionPixelSize(R.dimen.size_20))
                        builder.drawable
                    },
                null,
            )

            // Assigned before the focus request below, so the new handler sees that focus change.
            focusChangeListener?.let {
                onFocusChangeListener = it
            }

            if (data.isFocused) requestFocus() else clearFocus()

            // The watcher is attached before setText(data.default), so the default value also
            // passes through ErrorTextWatcher.
            val watcher = ErrorTextWatcher(data, this@ZCustomEditInputText)
            phoneTextWatcher?.let { removeTextChangedListener(it) }
            phoneTextWatcher = watcher
            addTextChangedListener(watcher)

            setText(data.default)

            // Applied only when present; otherwise the field keeps whatever IME option it already
            // had.
            data.imeOption?.let {
                imeOptions = it.toInt()
            }

            setOnEditorActionListener(editorActionListener)
        }
    }

    /**
     * Starts from the general field visible and the phone view gone, so a view first bound as
     * "mobile" and later rebound with another type shows the right input. The "mobile" branch
     * swaps the two views and returns early.
     */
    private fun setViewWithType(data: ZCustomEditInputTextData) {
        (findCachedViewById(R.id.z_input_text) as ZTextInputField).visibility = View.VISIBLE
        findCachedViewById(R.id.phone_text)!!.visibility = View.GONE
        when (data.sectionType) {
            "mobile" -> {
                (findCachedViewById(R.id.z_input_text) as ZTextInputField).visibility = View.GONE
                findCachedViewById(R.id.phone_text)!!.visibility = View.VISIBLE
                setNumberInputField(data)
                return
            }
            "age" -> {
                (findCachedViewById(R.id.z_input_text) as ZTextInputField)
                    .editText
                    .filters =
                    arrayOf<InputFilter>(
                        InputFilter.LengthFilter(3)
                    )

                // Together with the three-character LengthFilter set just above, only numeric
                // input up to three characters is accepted: "120" is allowed, while a fourth digit
                // is rejected.
                zTextInputField.setInputTypeFromName(
                    "numeric",
                )
                setZInputField(data)
            }

            "start_date" -> {
                // Binds the field first. Then, on API 26 and above, it makes the EditText
                // non-focusable so that a tap runs the click listener below instead of opening the
                // keyboard. On older versions the field stays focusable.
                setZInputField(data)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    (findCachedViewById(R.id.z_input_text) as ZTextInputField).editText
                        .apply {
                            isFocusableInTouchMode = false
                            isFocusable = false
                        }
                }
                val _tagExtraType = data.inputTypeExtraData
                // The date dialog is wired only when the extra data is a DateExtraType; with any
                // other extra data, taps on the field and its end icon are not connected to a
                // dialog.
                if (_tagExtraType is DateExtraType) {
                    (findCachedViewById(R.id.z_input_text) as ZTextInputField).editText
                        .setOnClickListener {
                            val dialogId = data.id
                            interaction?.showDateDialog(dialogId, _tagExtraType)
                        }

                    (findCachedViewById(R.id.z_input_text) as ZTextInputField).setEdgeDrawableClickListener(
                        object : SushiTextInputField.EdgeDrawableClickListener {
                            override fun onEndDrawableClicked() {
                                interaction?.showDateDialog(data.id, data.inputTypeExtraData as DateExtraType)
                            }

                            override fun onStartDrawableClicked() {
                            }
                        },
                    )
                }
            }
            else -> {
                // Any other section type takes its input type from the name in data.inputType.
                zTextInputField.setInputTypeFromName(
                    data.inputType,
                )
                setZInputField(data)
            }
        }
    }

    /**
     * Binds the general text field for every type except "mobile".
     */
    private fun setZInputField(data: ZCustomEditInputTextData) {
        zTextInputField?.apply {
            setZTextViewType(24)

            // Removes every earlier watcher from the EditText and empties the list, so a rebinding
            // leaves only the watcher added below.
            textWatchers.run {
                forEach { _watcher ->
                    editText.removeTextChangedListener(_watcher)
                }
                clear()
            }

            setMaxLines(1)

            editText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                data.endIcon
                    ?.let {
                        val builder = IconDrawable.Builder(context)
                        builder.setCustomIconData(it)
                        builder.setSizePx(builder.context.resources.getDimensionPixelSize(R.dimen.size_20))
                        builder.drawable
                    },
                null,
            )

            setHint(
                TextSpanUtils.createStyledText(context, data.placeHolder),
            )
            setHintTextColor(ContextCompat.getColorStateList(context, R.color.sushi_grey_700))
            setEditTextColor(ContextCompat.getColor(context, R.color.sushi_grey_900))

            focusChangeListener?.let {
                editText.onFocusChangeListener = it
            }

            if (data.isFocused) editText.requestFocus() else editText.clearFocus()

            // Added before the default text is set, so the initial value is checked by the watcher
            // just like typed text.
            addTextWatcher(ErrorTextWatcher(data, this@ZCustomEditInputText))

            editText.setText(data.default)

            data.imeOption?.let {
                editText.imeOptions = it.toInt()
            }

            editText.setOnEditorActionListener(editorActionListener)

            // Tapping the end icon passes the bound data to interaction; tapping the start icon
            // does nothing.
            setEdgeDrawableClickListener(
                object : SushiTextInputField.EdgeDrawableClickListener {
                    override fun onEndDrawableClicked() {
                        interaction?.onEndIconClicked(data)
                    }

                    override fun onStartDrawableClicked() {
                    }
                },
            )
        }
    }

    /**
     * Writes to the same error_text view that setData fills from data.always, so whichever call
     * runs last decides what is shown.
     */
    fun setError(data: ZTextData?) {
        bindTextViewDefaults(
            findCachedViewById(R.id.error_text) as ZTextView?,
            data,
            0,
            2,
        )
    }

    /**
     * Sets both inputs whatever their visibility. Any attached ErrorTextWatcher sees the change.
     */
    fun setText(text: String) {
        zTextInputField?.editText?.setText(text)
        phoneEditText?.setText(text)
    }

    /**
     * A null value hides the whole row and leaves currentData and the child views as they were.
     */
    override fun setData(data: ZCustomEditInputTextData?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        currentData = data
        visibility = View.VISIBLE
        setViewWithType(data)
        bindTextView(findCachedViewById(R.id.error_text) as ZTextView?, data.always, 4, null)
        val buttonView = findCachedViewById(R.id.right_button) as ZButton
        // The rightButton value is passed on unchanged, even when it is null.
        buttonView.bindData(currentData?.rightButton, R.dimen.dimen_0)
    }

    // Looks up a child view by id, remembering it for later calls.
    fun findCachedViewById(id: Int): View? {
        // A null result is not stored, so an id that is not found is searched again on every call.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }
}
