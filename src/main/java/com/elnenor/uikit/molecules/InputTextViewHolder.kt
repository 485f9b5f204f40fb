/*
 * Row holder for one text input field that remembers the watcher attached to it, so recycling can
 * detach it before the row is reused.
 */
package com.elnenor.uikit.molecules

import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.rv.viewrenderer.RecycleCallback

open class InputTextViewHolder(val view: View) : RecyclerView.ViewHolder(view), RecycleCallback {
    val textInputField: ZTextInputField = view.findViewById(R.id.text_input_field)
    var textWatcher: TextWatcher? = null
    /** The row's root view, which takes the margins of the item's layout config. */
    val layoutRoot: View get() = view

    override fun onHolderRecycled(holder: RecyclerView.ViewHolder) {
        // Detaching both listeners keeps a reused row from reporting edits or focus changes to the
        // item it showed before.
        textInputField.editText.removeTextChangedListener(textWatcher)
        textWatcher = null
        textInputField.setEditTextFocusListener(null)
    }
}
