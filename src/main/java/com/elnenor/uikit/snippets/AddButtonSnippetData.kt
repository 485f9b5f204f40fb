/*
 * Gson-mapped data for AddButtonSnippet, where each null field hides its view. As a
 * UniversalRvData item it can be placed in recycler lists.
 */
package com.elnenor.uikit.snippets

import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddButtonSnippetData(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,
    @SerializedName("icon")
    @Expose
    val icon: IconData?

): UniversalRvData
