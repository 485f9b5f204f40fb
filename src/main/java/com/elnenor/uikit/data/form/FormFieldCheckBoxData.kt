/*
 * Describes a checkbox field of a form, filled by Gson from the JSON keys shown, and supplies its
 * title and background colour through the two interfaces it implements.
 */
package com.elnenor.uikit.data.form

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FormFieldCheckBoxData(
  @SerializedName("id") @Expose val fieldId: String,
  @SerializedName("is_mandatory") @Expose val isMandatoryField: Boolean = false,
  @SerializedName("title") @Expose override val titleData: TextData?,
  @SerializedName("bg_color") @Expose override var bgColor: ColorData?,
  @SerializedName("border_color") @Expose val borderColor: ColorData,

  var isChecked: Boolean = false

) : TitleInterface, BackgroundColorProvider, Serializable
