/*
 * Recommended plan of the member detail data. It pairs a list section title with a text snippet of
 * type FTextSnippetDataType8, and both stay null when their key is missing.
 */
package com.elnenor.fitsosports.academy.member.data

import com.elnenor.uikit.torlaNia.textType.type8.FTextSnippetDataType8
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlanData (

    @Expose
    @SerializedName("header")
    val header: TitleRvData?,
    @Expose
    @SerializedName("snippet")
    val planSnippet : FTextSnippetDataType8?

) : Serializable
