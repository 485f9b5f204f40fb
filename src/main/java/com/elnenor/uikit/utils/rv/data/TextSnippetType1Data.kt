/*
 * Holds one text snippet's title, subtitle, background colour, spacing, id, hash and tap action,
 * read by Gson from the JSON keys shown, and exposes them through the spacing, background-colour
 * and identity interfaces so shared list code can use it without knowing this type.
 */
package com.elnenor.uikit.utils.rv.data

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ui.callbacks.IdentifiableItem

data class TextSnippetType1Data(
        @SerializedName("title")
        @Expose
        val titleData: TextData?,

        @SerializedName("subtitle1")
        @Expose
        val subtitle1Data: TextData?,

        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData? = null,

        override var spacingConfiguration: SpacingConfiguration? = null,

        @SerializedName("id")
        @Expose
        override val id: String? = null,

        @SerializedName("hash")
        @Expose
        val comparisonHash: String? = null,

        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null

) : Serializable, SpacingConfigurationHolder, BackgroundColorProvider, IdentifiableItem

{
    // Matches the generated data-class string, so a new constructor property must be added here by
    // hand.
    override fun toString(): String {
        return "TextSnippetType1Data(titleData=$titleData, subtitle1Data=$subtitle1Data, bgColor=$bgColor, spacingConfiguration=$spacingConfiguration, id=$id, comparisonHash=$comparisonHash, clickAction=$clickAction)"
    }
}
