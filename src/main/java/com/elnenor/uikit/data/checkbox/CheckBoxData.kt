/*
 * Holds a checkbox's id, checked state, title text and click action as nullable fields. Gson reads
 * them from JSON keys, and the class is Java-serializable so it can be passed between components.
 */
package com.elnenor.uikit.data.checkbox

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.TextData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class CheckBoxData(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("is_checked")
    @Expose
    val isChecked: Boolean? = null,
    @SerializedName("title")
    @Expose
    val text: TextData? = null,
    @SerializedName("click_action")
    @Expose
    val clickActionData: ActionItemData? = null
) : Serializable
