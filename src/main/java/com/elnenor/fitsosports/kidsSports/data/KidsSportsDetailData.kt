/*
 * Gson model for one academy course's detail: a list of result snippets, an optional footer and an
 * empty-state snippet.
 */
package com.elnenor.fitsosports.kidsSports.data

import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each property is null when its key is absent from the response.
 */
data class KidsSportsDetailData(
    @Expose
    @SerializedName("results")
    val results: List<SnippetResponseData>?,

    @Expose
    @SerializedName("footer")
    val footer: SnippetResponseData?,

    @Expose
    @SerializedName("empty_view")
    val emptyView: SnippetResponseData?
) : BaseTrackingData()
