/*
 * Carries the title, icon and click action for a description row; Gson reads it from JSON, and it
 * is Serializable so it can be stored or passed as one object.
 */
package com.elnenor.uikit.snippets

import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, and a key missing from the JSON leaves its field null.
 */
data class DescriptionItemSnippetData(
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("icon")
    val icon: IconData?,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData?
) : Serializable
