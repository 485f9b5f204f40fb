/*
 * Binds ZInputTypeData items to a text input inflated from layout_input_text_type_1. Each bind
 * writes the item's text, margins, hint, enabled state and input type into the holder's field. It
 * then attaches a focus listener and a text watcher, both built from the current item and holder.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.inputtext.ZInputTypeData
import com.elnenor.uikit.molecules.InputTextViewHolder
import com.elnenor.uikit.molecules.InputTextWatcher
import com.elnenor.uikit.molecules.TextInputFocusListener
import com.elnenor.uikit.utils.applyMarginsFromConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.setInputTypeFromName
import tellatec.BaseHorizontalRenderer

public class InputTextRenderer : BaseHorizontalRenderer<ZInputTypeData, RecyclerView.ViewHolder>(ZInputTypeData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_input_text_type_1,
            parent,
            false
        )

        return InputTextViewHolder(view)
    }

    override fun bindItem(data: ZInputTypeData, holder: RecyclerView.ViewHolder?) {
        val inputTypeData = data as ZInputTypeData
        val inputTypeVh = holder as InputTextViewHolder?
        super.bindItem(inputTypeData, inputTypeVh)
        inputTypeVh?.let {
            val inputField = it.textInputField
            // A null text is written as an empty string, so a reused holder does not keep the
            // previous item's text.
            if (inputTypeData.text != null) {
                inputField.editText.setText(inputTypeData.text)
            } else {
                inputField.editText.setText("")
            }
            it.layoutRoot.applyMarginsFromConfig(inputTypeData.layoutConfigData)
            inputTypeData.inputTextData?.hintData?.let {
                inputField.hint = it.text
            }
            // The field is enabled unless isDisabled() returns true. A null inputTextData yields
            // null, which is not true, so the field stays enabled.
            inputField.isEnabled = inputTypeData.inputTextData?.isDisabled() != true
            val textInputFocusListener = TextInputFocusListener(it, inputTypeData)
            inputField.editText.onFocusChangeListener = textInputFocusListener
            val textWatcher = InputTextWatcher(inputTypeData, it)
            // The watcher is also stored on the holder.
            it.textWatcher = textWatcher
            inputField.addTextWatcher(textWatcher)
            inputField.setInputTypeFromName(inputTypeData.inputTextData?.inputType)

        }

    }

}
