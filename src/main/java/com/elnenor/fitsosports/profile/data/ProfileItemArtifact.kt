/*
 * Describes one profile row parsed from JSON: a title, two icons, a tag, a button, a click action,
 * a bottom separator and a free-form type string. Every property is nullable, so a missing key
 * gives null instead of a parse failure.
 */
package com.elnenor.fitsosports.profile.data

import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetConfigSeparator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Tracking fields come from BaseTrackingData and are not part of the generated equals, hashCode or
 * copy.
 */
data class ProfileItemArtifact(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("icon")
    @Expose
    val icon: IconData?,
    @SerializedName("icon2")
    @Expose
    val icon2: IconData?,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?,
    @SerializedName("tag")
    @Expose
    val tagData: TagData?,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparatorData: SnippetConfigSeparator?,
    @SerializedName("button")
    @Expose
    val button: ButtonData?,
    @SerializedName("type")
    @Expose
    val type: String?
) : BaseTrackingData() {
    companion object {
        /**
         * This is the only type value named in this class. Any other string in type is kept as it
         * is.
         */
        const val TYPE_EMPTY_CONTAINER = "empty_container"
    }
}
