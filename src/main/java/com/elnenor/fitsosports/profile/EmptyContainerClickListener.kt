/*
 * Contract for reacting to a button press, given that button's ButtonData.
 */
package com.elnenor.fitsosports.profile

import com.elnenor.uikit.data.button.ButtonData

interface EmptyContainerClickListener {
    fun onEmptyContainerButtonClicked(data: ButtonData)
}
