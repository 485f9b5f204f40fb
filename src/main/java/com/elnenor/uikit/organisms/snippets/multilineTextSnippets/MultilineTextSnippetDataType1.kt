/*
 * Holds the payload that MultiLineTextSnippetType1 renders. Gson reads four optional texts and an
 * optional config from the keys title, subtitle, subtitle2, subtitle3 and config.
 * spacingConfiguration has no @Expose, so a Gson instance limited to exposed fields skips it.
 */
package com.elnenor.uikit.organisms.snippets.multilineTextSnippets

import com.elnenor.uikit.data.interfaces.Subtitle3Interface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.snippets.SnippetConfig
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable. The view then falls back to default gravity for a missing alignment and
 * hides the separator without a config. spacingConfiguration is a var so it can be assigned after
 * parsing.
 */
data class MultilineTextSnippetDataType1(
    @Expose @SerializedName("title")
    override val titleData: TextData?,
    @Expose @SerializedName("subtitle")
    override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2")
    override val subtitle2Data: TextData?,
    @Expose @SerializedName("subtitle3")
    override val subtitle3Data: TextData?,
    @Expose @SerializedName("config")
    val snippetConfig: SnippetConfig?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, SnippetMarker, Subtitle3Interface,
    SpacingConfigurationHolder
