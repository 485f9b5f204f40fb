/*
 * Wraps the tab list that a response sends under the "items" key.
 */
package com.elnenor.uikit.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TabsResponseData(
    @SerializedName("items")
    @Expose
    val tabs: List<TabResponseData>? = null,
) : Serializable
