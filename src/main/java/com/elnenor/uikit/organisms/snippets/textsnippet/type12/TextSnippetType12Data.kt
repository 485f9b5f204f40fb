/*
 * Holds what a type-12 text snippet shows: a nullable title and a nullable link color, read by
 * Gson from the keys title and link_color, plus a spacing configuration that carries no Gson
 * annotations.
 */
package com.elnenor.uikit.organisms.snippets.textsnippet.type12

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextSnippetType12Data(
    @SerializedName("title") @Expose val titleData: TextData?,
    @SerializedName("link_color") @Expose val linkColorData: ColorData?,
    override val spacingConfiguration: SpacingConfiguration?
) : UniversalRvData, SpacingConfigurationHolder, Serializable
