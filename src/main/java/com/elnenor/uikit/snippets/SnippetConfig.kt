package com.elnenor.uikit.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson model of per-snippet settings: an identifier, a mutable hide flag that defaults to false,
 * and optional top and bottom separator configs.
 */
data class SnippetConfig(
    @SerializedName("identifier") @Expose val identifier: String?,
    @SerializedName("should_hide") @Expose var shouldHide: Boolean? = false,
    @SerializedName("top_separator") @Expose val topSeparator: SnippetConfigSeparator?,
    @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparator?
) : Serializable
