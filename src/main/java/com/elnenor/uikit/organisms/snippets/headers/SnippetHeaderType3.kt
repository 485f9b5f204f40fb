/*
 * Header snippet model that Gson reads from the title, subtitle and line_color keys; through
 * UniversalRvData it can be used as recycler-view data.
 */
package com.elnenor.uikit.organisms.snippets.headers

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * lineColor defaults to null, so callers may leave it out; title and subtitle must be passed,
 * though either may be null.
 */
data class SnippetHeaderType3(
    @Expose
    @SerializedName("title")
    var title: TextData?,
    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData?,
    @Expose
    @SerializedName("line_color")
    var lineColor: ColorData? = null

) : BaseSnippetData(), UniversalRvData
