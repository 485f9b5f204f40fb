/*
 * Gson model for a checkbox form field. Only @Expose fields under the given JSON keys are read,
 * and every field defaults to null.
 */
package com.elnenor.uikit.organisms.snippets.checkbox.type1

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.textfield.FormFieldData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckBoxModel(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("is_checked") var isChecked: Boolean? = null,
    @Expose @SerializedName("id") override var id: String? = null
) : FormFieldData, UniversalRvData
