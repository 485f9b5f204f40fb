/*
 * Gson model for a filter rail. It reads tab items from "items" and their colors from "config",
 * and both are optional and null by default.
 */
package com.elnenor.uikit.organisms.snippets.filter

import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.models.TabResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FilterRailType1(
    @Expose @SerializedName("items")
    val tabs: List<TabResponseData>? = null,

    @Expose @SerializedName("config")
    val tabsConfig: ToggleUIConfig? = null
) : BaseSnippetData()
