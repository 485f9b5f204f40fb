package com.elnenor.uikit.data.textfield

import com.elnenor.uikit.data.inputtext.InputValidation
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import km.a_2
import km.c_2

/**
 * Every key is optional. shouldBeFocusedAtStart has no key annotation and starts false, and
 * shouldExceedCharLimitAllowed defaults to true when the key is absent. id is mutable because
 * FormFieldDeserializer copies the envelope id onto it.
 */
data class TextFieldData(
    @a_2
    @c_2("title") val title: TextData? = null,
    @a_2
    @c_2("is_inactive") val isInactive: Boolean? = null,
    @a_2
    @c_2("placeholder") val placeholder: TextData? = null,
    @a_2
    @c_2("value") var text: TextData? = null,
    @a_2
    @c_2("max_text_length") val maxTextLength: Int? = null,
    @a_2
    @c_2("id") override var id: String? = null,
    @a_2
    @c_2("format") val format: String? = null,
    @a_2
    @c_2("min_length") val inputValidation: InputValidation? = null,
    var shouldBeFocusedAtStart: Boolean = false,
    @a_2
    @c_2("should_exceed_char_limit_allowed") var shouldExceedCharLimitAllowed: Boolean = true,
    override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData,
    FormFieldData, SpacingConfigurationHolder
