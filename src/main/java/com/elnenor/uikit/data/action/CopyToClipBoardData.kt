/*
 * Gson payload holding the text to copy, which may be null.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CopyToClipBoardData(
        @SerializedName("text")
        @Expose
        val text: String?
) : ActionData
