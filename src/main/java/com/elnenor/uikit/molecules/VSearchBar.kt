/*
 * Search input that inflates layout_vsearch_bar and reports typing to a SearchListener after a
 * delay. A TextWatcher restarts a 300 ms timer on each non-empty change to deliver onQueryChanged.
 * On empty text it calls onSearchSubmitted with lastQuery, the text saved when a deletion began.
 * Detaching parks the listener and removes the watcher, and attaching restores both. Child views
 * are found by id on every access.
 */
package com.elnenor.uikit.molecules

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import com.elnenor.fitsosports.R
import com.elnenor.uikit.StyleableAttrIds
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getThemeColor
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import colors.ColorResolver
import corners.CornerRadiusOwner

class VSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), CornerRadiusOwner {
    companion object {
        const val INITIAL_VALUE = 0
    }

    private var hint: String? = null
    @JvmField var textChangeListener: SearchListener? = null
    /**
     * Looper.myLooper()!! requires construction on a thread with a Looper, otherwise it throws;
     * both handlers post to that thread.
     */
    private val searchHandler = Handler(Looper.myLooper()!!)
    private val debounceHandler = Handler(Looper.myLooper()!!)
    /**
     * One delay serves both the query delay and the deletion window in beforeTextChanged.
     */
    private var debounceDelay: Long = 300L
    @JvmField var lastQuery = ""
    private var isDisabled = false
    /** While a search runs, the progress bar stands where the cross would. */
    @JvmField var isLoading = false

    interface SearchListener {
        fun onSearchStarted()
        fun onQueryChanged(query: String)
        fun onSearchSubmitted(query: String)
        fun onClearClicked()
    }

    private val textWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // after < count means the edit removes more characters than it inserts. The first
                // such edit saves the text before the change and arms message 0, whose only role
                // is to mark a 300 ms window. For example, backspacing "cake" at 0 ms and 100 ms
                // stores "cake"; "cak" is not stored.
                if (after < count && !debounceHandler.hasMessages(0)) {
                    lastQuery = s?.toString() ?: ""
                    debounceHandler.sendEmptyMessageDelayed(0, debounceDelay)
                }
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                val inputText = s?.toString()?.takeIf { it.isNotEmpty() }
                textChangeListener?.onSearchStarted()
                // Cancelling first means only the last text in a burst is reported: typing "a" at
                // 0 ms and "b" at 100 ms delivers just "ab", at 400 ms.
                searchHandler.removeCallbacksAndMessages(null)
                inputText?.let {
                    searchHandler.postDelayed({
                        textChangeListener?.onQueryChanged(inputText)
                    }, debounceDelay)
                    updateCrossVisibility()
                } ?: run {
                    textChangeListener?.onSearchSubmitted(lastQuery)
                    updateCrossVisibility()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }

    init {
        // Index 0 holds the hint; a missing hint becomes an empty string.
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrIds.VSEARCH_BAR, defStyleAttr, defStyleRes)
        val tempHint = typedArray.getString(0)?:""
        typedArray.recycle()
        // attachToRoot is true, so the inflated children belong to this FrameLayout and the id
        // getters below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_vsearch_bar, this, true)
        edittext.addTextChangedListener(textWatcher)
        setHint(tempHint)
        setBackgroundColor(context.getThemeColor(android.R.attr.colorBackground))
        setSolidBackgroundWithStrokeDefaults(
            this,
            ColorResolver.getColor(
                context,
                R.color.z_color_background,
            ),
            context.getDimenPixels(R.dimen.sushi_spacing_micro),
            ColorResolver.getColor(
                context,
                R.color.sushi_grey_200,
            ),
            context.getDimenPixels(R.dimen.sushi_spacing_pico),
        )
        // The two icons share one listener type and differ only by the code passed, 0 for the
        // cross and 1 for the left icon.
        iconCross.setOnClickListener(
            SearchBarClickListener(
                this,
                0,
            ),
        )
        leftIcon.setOnClickListener(
            SearchBarClickListener(
                this,
                1,
            ),
        )
    }

    /**
     * No caching: every access runs findViewById, and findCachedView does the same despite its
     * name.
     */
    private val iconCross: ZIconFontTextView
        get() = findViewById(R.id.iconCross)
    private val leftIcon: ZIconFontTextView
        get() = findViewById(R.id.leftIcon)

    private val edittext: EditText
        get() = findViewById(R.id.edittext)

    fun getText(): String = edittext.text?.toString() ?: ""

    fun setText(text: String) {
        edittext.setText(text)
    }

    fun setTextColor(@ColorInt color: Int) {
        edittext.setTextColor(color)
    }

    fun setOnTextChangeListener(listener: SearchListener) {
        this.textChangeListener = listener
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        edittext.setOnEditorActionListener(listener)
    }

    fun setImeOptions(imeOptions: Int) {
        edittext.imeOptions = imeOptions
    }

    /**
     * A null hint never reaches the edit text; it is shown as empty.
     */
    fun setHint(hint: String) {
        this.hint = hint
        edittext.hint = this.hint.orEmpty()
    }

    private fun setLeftIconPadding(padding: Int) {
        leftIcon.setPadding(padding, padding, padding, padding)
    }

    fun setLeftIconBackground(drawable: Drawable) {
        leftIcon.background = drawable
    }

    fun setLeftIcon(icon: String?) {
        leftIcon.text = icon
    }

    fun setIconColorRes(@ColorRes colorRes: Int) {
        leftIcon.setTextColor(ColorResolver.getColor(context, colorRes))
    }

    fun setIconColor(@ColorInt color: Int) {
        leftIcon.setTextColor(color)
    }

    private fun updateCrossVisibility() {
        // The cross shows only when the bar is enabled, has text and no search is running.
        iconCross.isVisible = !isDisabled && !isLoading && !getText().isEmpty()
    }

    fun <T : View> findCachedView(id: Int): T? = findViewById(id)

    /**
     * Changing isLoading or isDisabled does not update the cross by itself; call this afterwards.
     */
    fun refreshViews() = updateCrossVisibility()

    fun setSelection(position: Int) {
        edittext.setSelection(position)
    }

    fun setInputFieldText(text: CharSequence) {
        edittext.setText(text)
        // Moves the cursor to the end of the new text.
        edittext.setSelection(edittext.length())
    }

    /**
     * Holds the listener while the bar is detached, so it can be handed back on re-attach.
     */
    private var detachedListener: SearchListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The watcher and listener are restored so queries are reported again after re-attach.
        edittext.removeTextChangedListener(textWatcher)
        edittext.addTextChangedListener(textWatcher)
        // A listener set while detached takes priority over the parked one.
        if (textChangeListener == null) textChangeListener = detachedListener
        detachedListener = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending onQueryChanged posts are dropped, but the deletion window on debounceHandler
        // keeps running.
        searchHandler.removeCallbacksAndMessages(null)
        edittext.removeTextChangedListener(textWatcher)
        detachedListener = textChangeListener
        textChangeListener = null
    }

    /**
     * Keeps the edit text disabled and sets an onclick listener on click
     */
    fun setDisabledWithClickListener(listener: View.OnClickListener?) {
        // TYPE_NULL and no focus keep the keyboard from opening; the click reaches the listener
        // with the bar, not the edit text, as the view.
        edittext.inputType = InputType.TYPE_NULL
        edittext.isFocusable = false
        edittext.isCursorVisible = false
        edittext.setOnClickListener { listener?.onClick(this) }
    }

    fun setEditTextFocus(shouldRequestFocus: Boolean) {
        edittext.let { edittext ->
            if (shouldRequestFocus) {
                edittext.requestFocus()
            } else {
                edittext.clearFocus()
            }
        }
    }
}
