package com.elnenor.uikit.data

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.organisms.BaseTrackingData
import km.a_2
import km.c_2

/**
 * Both fields are nullable. pluralText is a plain String, not TextData.
 */
data class BottomButton(
    @c_2("button") @a_2 val button: ButtonData?,
    @c_2("plural_text") @a_2 val pluralText: String?
) : BaseTrackingData()
