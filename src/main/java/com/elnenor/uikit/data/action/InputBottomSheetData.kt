/*
 * Input bottom sheet payload with an optional header, bottom button and text field, each read by
 * Gson. The header also reads "header_data", and the text field accepts "text_field", "textfield"
 * or "text_view".
 */
package com.elnenor.uikit.data.action

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.textfield.TextFieldData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InputBottomSheetData(
    @Expose
    @SerializedName(value = "header", alternate = ["header_data"])
    val header: HeaderData? = null,

    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,

    @Expose
    @SerializedName(value = "text_field", alternate = ["textfield", "text_view"])
    val textFieldData: TextFieldData? = null
): Serializable
