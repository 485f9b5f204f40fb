package com.elnenor.uikit.organisms.snippets.helper

import android.view.View
import app.snippet.action.ToggleInteractionListener
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.button.ToggleButtonData

object ButtonBinder {

    @JvmStatic
    fun applyButtonData(button: ZButton, data: ButtonData?, paddingBottom: Float? = null) {
        button.bindData(data)
        paddingBottom?.let { button.setPadding(button.paddingLeft, button.paddingTop, button.paddingRight, it.toInt()) }
    }

    @JvmStatic
    fun applyToggleDefaults(
        button: ZButton?,
        data: ToggleButtonData?,
        parentData: Any?,
        interaction: ToggleInteractionListener?,
    ) {
        bindToggleButton(button, data, interaction, data?.uniqueId ?: "")
    }

    @JvmStatic
    fun bindToggleButton(
        button: ZButton?,
        data: ToggleButtonData?,
        listener: ToggleInteractionListener?,
        uniqueId: String,
    ) {
        button ?: return
        if (data == null) {
            button.visibility = View.GONE
            return
        }
        button.bindData(data)
        button.isSelected = data.isSelected
        button.setOnClickListener(ToggleButtonClickListener(button, data, listener, uniqueId))
    }
}
