/*
 * Gson model for a selection popup: snippet results under "results" plus one footer snippet under
 * "footer", both nullable. It implements Serializable rather than ActionData.
 */
package com.elnenor.uikit.data.action

import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomSelectionPopupActionData(
    @SerializedName("results")
    @Expose
    val items: List<SnippetResponseData>? = null,

    @SerializedName("footer")
    @Expose
    val footerData: SnippetResponseData?
) : Serializable
