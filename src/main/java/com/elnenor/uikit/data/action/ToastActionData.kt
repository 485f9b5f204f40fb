/*
 * Carries a toast's plain message, read from the JSON key "text", and an optional styled title.
 */
package com.elnenor.uikit.data.action

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ToastActionData(
    @Expose @SerializedName("text") val message: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null
): ActionData
