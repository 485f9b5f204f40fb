/*
 * Gson model for a radio container response, turned into a view model by ZRadioContainerType1Data.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.garrania.radiocontainertype1

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.snippets.SnippetResponseData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so keys missing from the JSON arrive as null and
 * ZRadioContainerType1Data supplies the defaults. verticalTitleSubtitle is used only when its
 * snippetData is a VerticalListType1Data.
 */
data class RadioContainerType1Data(
    @Expose
    @SerializedName("title")
    val title: TextData?,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData?,

    @Expose
    @SerializedName("is_selected")
    val isSelected: Boolean?,

    @SerializedName("vertical_title_subtitle")
    @Expose
    val verticalTitleSubtitle: SnippetResponseData?,

    @Expose
    @SerializedName("is_checkbox_disabled")
    val isCheckBoxDisabled: Boolean?,

    @Expose
    @SerializedName("postback_params")
    val postBackParams: String?
) : Serializable
