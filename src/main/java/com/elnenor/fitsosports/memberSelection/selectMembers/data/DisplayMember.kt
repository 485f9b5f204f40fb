/*
 * Holds what one member row shows: name, age, phone, info and error texts, background colour and
 * an edit button. Every field is nullable and read through Gson's exposed JSON keys, and the class
 * is Serializable so it can be passed along.
 */
package com.elnenor.fitsosports.memberSelection.selectMembers.data

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DisplayMember(
    @Expose @SerializedName("name") val name: TextData?,
    @Expose @SerializedName("age") val displayAge: TextData?,
    @Expose @SerializedName("phone") val phone: TextData?,
    @Expose @SerializedName("is_selected") val isSelected: Boolean? = false,
    @Expose @SerializedName("is_selectable") val isSelectableData: Boolean? = false,
    @Expose @SerializedName("info_text") val infoText: TextData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?,
    @Expose @SerializedName("error_text") val errorText: TextData?,
    @Expose @SerializedName("edit_button") val editButton: ButtonData?
    ) : Serializable
