/*
 * Holds the parsed content of a text-and-button snippet: a title, a subtitle, a button and a
 * description for that button, each read from its JSON key and each possibly absent.
 */
package com.elnenor.uikit.data.textbutton

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TextButton1Data(
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subtitleData: TextData?,
    @Expose @SerializedName("button") val buttonData: ButtonData?,
    @Expose @SerializedName("button_description") val buttonDescription: TextData?
) : BaseSnippetData()
