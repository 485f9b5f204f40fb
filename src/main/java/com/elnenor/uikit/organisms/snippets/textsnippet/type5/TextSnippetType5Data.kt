/*
 * Holds the title, first subtitle, background colour and spacing of a type 5 text snippet, with
 * the two texts and bgColor read from the named JSON keys.
 */
package com.elnenor.uikit.organisms.snippets.textsnippet.type5

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of an instance also needs every field type to be Serializable; bgColor and
 * spacingConfiguration default to null in Kotlin constructor calls.
 */
data class TextSnippetType5Data(
    @SerializedName("title") @Expose val titleData: TextData?,
    @SerializedName("subtitle1") @Expose val subtitle1Data: TextData?,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : Serializable, SpacingConfigurationHolder, BackgroundColorProvider
