/*
 * Holds up to four button variants read from JSON and returns the one matching the mutable state,
 * which defaults to DISABLED. footerSnippet wraps that chosen button in a one-item list for a
 * footer snippet.
 */
package com.elnenor.uikit.data

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.utils.rv.data.ButtonItems
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import footer.FooterData
import java.io.Serializable

data class BottomButtonStates(
    @Expose @SerializedName("disabled") val disable: BottomButton?,
    @Expose @SerializedName("enabled") val enabled: BottomButton?,
    @Expose @SerializedName("completed") val completed: BottomButton?,
    @Expose @SerializedName("edited") val edited: BottomButton?
): Serializable, FooterData {

    companion object {
        const val DISABLED = 1
        const val ENABLED = 2
        const val COMPLETED = 3
        const val EDITED = 4
    }

    /**
     * state is not a constructor property, so equals, hashCode and copy ignore it, and a copy
     * starts back at DISABLED.
     */
    var state = DISABLED

    val bottomButton: BottomButton?
        get() {
            // An unknown state, such as 0 or 5, falls back to disable.
            return when(state) {
                DISABLED -> disable
                ENABLED -> enabled
                COMPLETED -> completed
                EDITED -> edited
                else -> disable
            }

        }

    val footerSnippet: FooterSnippetType2Data
        get() = FooterSnippetType2Data(bottomButton?.button?.let {
            ButtonItems().apply {
                buttonList = arrayListOf<ButtonData>(it)
            }
        })
}
