/*
 * Gson-mapped model of a user entry: id, title, subtitles, two buttons, background colour, note,
 * error label, request user object and two selection flags. Every field is nullable, so a missing
 * JSON key becomes null.
 */
package com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * titleData overrides the TitleInterface property, so code can read the title through that
 * interface. Subtitles nest APSubtitleData entries from this package.
 */
data class APUserData(
    @SerializedName("user_id") @Expose val userId: Int?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("subtitles") @Expose val subtitles: List<APSubtitleData>?,
    @SerializedName("right_button") @Expose val rightButton: ButtonData?,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData?,
    @SerializedName("bg_color") @Expose val bgColor: ColorData?,
    @SerializedName("note") @Expose val note: TextData?,
    @SerializedName("error_label") @Expose val errorLabel: TextData?,
    @SerializedName("user_object") @Expose val userObject: RequestUserData?,
    @SerializedName("is_selected") @Expose val isSelected: Boolean?,
    @SerializedName("is_selectable") @Expose val isSelectable: Boolean?
) : Serializable, TitleInterface
