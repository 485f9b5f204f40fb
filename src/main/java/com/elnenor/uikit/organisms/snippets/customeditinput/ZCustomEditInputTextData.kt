/*
 * Builds the display and validation state for an editable text input row from optional server
 * data. fromData fills each field from the data first, then from its own parameters, then from
 * empty defaults, so a null data object still yields a usable row. Label, empty-field and
 * validation messages are styled text, and three fixed validators are bundled with their messages.
 * Only text can change after construction.
 */
package com.elnenor.uikit.organisms.snippets.customeditinput

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import app.form.ui.DateExtraData
import app.form.ui.ExtraState
import app.form.ui.InputTypeExtraData
import app.form.ui.MaxAgeValidator
import app.form.ui.MinAgeValidator
import app.form.ui.MobileLengthValidator
import ui.callbacks.IdentifiableItem

/**
 * As a data class, equals, hashCode and copy use only these constructor properties; it also acts
 * as a recycler item identified by id.
 */
data class ZCustomEditInputTextData(
    override val id: String,
    val default: String?,
    val always: ZTextData,
    val empty: ZTextData,
    val placeHolder: ZTextData,
    val extraStates: List<ExtraState>,
    val isFocused: Boolean,
    val inputType: String?,
    val sectionType: String,
    val inputTypeExtraData: InputTypeExtraData? = null,
    val endIcon: String?,
    val imeOption: Int?,
    val rightButton: ButtonData?,
) : BaseTrackingData(), UniversalRvData, IdentifiableItem {

    /**
     * Declared in the body, so the entered text is left out of equals, hashCode, toString and
     * copy(); a copied instance starts with null text.
     */
    var text: String? = null

    companion object {
        /**
         * id defaults to an empty string rather than null, so data?.id is used only when a caller
         * passes null explicitly. default prefers data.value over defaultValue.
         */
        fun fromData(
            data: CustomEditInputTextData?,
            isFocused: Boolean,
            inputType: String?,
            id: String? = "",
            sectionType: String? = "",
            defaultValue: String? = null,
            isMinAgeExclusive: Boolean = false,
            isMaxAgeExclusive: Boolean = false,
            endIcon: String? = null,
            imeOption: Int? = null,
        ): ZCustomEditInputTextData {
            // extraStates always holds three entries in the order min_age, max_age, char_length,
            // built even when data or its state collection is null. Each validator then receives a
            // null config and each message a null title.
            return ZCustomEditInputTextData(
                id = id ?: data?.id ?: "",
                default = data?.value ?: defaultValue,
                always = ZTextData.fromTextData(
                    12,
                    data?.stateCollection?.always?.title,
                    color = R.color.sushi_blue_500
                ),
                empty = ZTextData.fromTextData(
                    12,
                    data?.stateCollection?.empty?.title,
                    color = R.color.sushi_red_500
                ),
                placeHolder = ZTextData.fromTextData(
                    21,
                    data?.placeHolder,
                    color = R.color.sushi_grey_700
                ),
                extraStates = listOf(
                    ExtraState(
                        "min_age",
                        MinAgeValidator(data?.stateCollection?.minAgeData, isMinAgeExclusive),
                        ZTextData.fromTextData(
                            12,
                            data?.stateCollection?.minAgeData?.title,
                            color = R.color.sushi_red_500
                        )
                    ),
                    ExtraState(
                        "max_age",
                        MaxAgeValidator(data?.stateCollection?.maxAge, isMaxAgeExclusive),
                        ZTextData.fromTextData(
                            12,
                            data?.stateCollection?.maxAge?.title,
                            color = R.color.sushi_red_500
                        )
                    ),
                    ExtraState(
                        "char_length",
                        MobileLengthValidator(data?.stateCollection?.charLength),
                        ZTextData.fromTextData(
                            12,
                            data?.stateCollection?.charLength?.title,
                            color = R.color.sushi_red_500
                        )
                    )
                ),
                isFocused = isFocused,
                inputType = inputType,
                sectionType = sectionType ?: "",
                inputTypeExtraData = if (sectionType == "start_date") {
                    // Built only when the raw sectionType argument is "start_date"; a missing
                    // start date or duration becomes 0, and any other or null section type gives
                    // null.
                    DateExtraData(
                        data?.startDate ?: 0L,
                        data?.durationInDays ?: 0
                    )
                } else null,
                endIcon = endIcon,
                imeOption = imeOption,
                rightButton = data?.rightButton
            )
        }
    }
}
