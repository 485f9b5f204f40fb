/*
 * Pairs a state type and a validator with the text shown when it matches.
 */
package app.form.ui

import com.elnenor.uikit.data.text.ZTextData

data class ExtraState(
    val stateType: String,
    val stateCheck: InputValidator,
    val stateData: ZTextData
)
