/*
 * Gson payload listing snippet ids, which may be null.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ForceLoadMoreAndRemoveSnippetData(
    @Expose
    @SerializedName("snippet_ids")
    val snippetIds: List<String>?
) : ActionData
