package com.elnenor.uikit.data.inputtext

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Network data of an input-text row: prefilled text, hint, validation regex and error. */
data class InputTextData(
    @Expose @SerializedName("text")
    val textData: TextData? = null,
    @Expose @SerializedName("hint")
    val hintData: TextData? = null,
    @Expose @SerializedName("input_type")
    val inputType: String? = null,
    @Expose @SerializedName("is_disabled")
    val disabled: Boolean? = null,
    @Expose @SerializedName("regex")
    val regex: String? = null,
    @Expose @SerializedName("error_text")
    val errorText: TextData? = null,
) : Serializable {
    fun isDisabled(): Boolean = disabled == true

    /** The hint shown while the field has focus. */
    fun getHint(): TextData? = hintData
}
