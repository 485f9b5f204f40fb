/*
 * Has the same items/config JSON shape as FilterRailType1, but it is a plain Serializable instead
 * of a BaseSnippetData.
 */
package com.elnenor.uikit.organisms.snippets.filter

import com.elnenor.uikit.organisms.snippets.models.TabResponseData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TabSnippetType2(
    @Expose @SerializedName("items") val tabs: List<TabResponseData>? = null,
    @Expose @SerializedName("config")  val tabsConfig: ToggleUIConfig? = null
) : Serializable
