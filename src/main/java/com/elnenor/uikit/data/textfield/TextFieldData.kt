/*
 * Holds the parsed state of one text input field: title, placeholder, current value, length limit,
 * format and validation, plus unannotated flags for initial focus and spacing.
 */
package com.elnenor.uikit.data.textfield

import com.elnenor.uikit.data.inputtext.InputValidation
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TextFieldData(
    @Expose
    @SerializedName("title") val title: TextData? = null,
    @Expose
    @SerializedName("is_inactive") val isInactive: Boolean? = null,
    @Expose
    @SerializedName("placeholder") val placeholder: TextData? = null,
    @Expose
    @SerializedName("value") var text: TextData? = null,
    @Expose
    @SerializedName("max_text_length") val maxTextLength: Int? = null,
    @Expose
    @SerializedName("id") override var id: String? = null,
    @Expose
    @SerializedName("format") val format: String? = null,
    @Expose
    @SerializedName("min_length") val inputValidation: InputValidation? = null,
    var shouldBeFocusedAtStart: Boolean = false,
    @Expose
    @SerializedName("should_exceed_char_limit_allowed") var shouldExceedCharLimitAllowed: Boolean = true,
    override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData,
    FormFieldData, SpacingConfigurationHolder
