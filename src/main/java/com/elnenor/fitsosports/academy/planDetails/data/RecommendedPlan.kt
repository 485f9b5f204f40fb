/*
 * Gson model of the recommended-plan block: a section header and a text snippet. Both are
 * nullable, so either key may be absent, and the whole block is Java-serializable.
 */
package com.elnenor.fitsosports.academy.planDetails.data

import com.elnenor.uikit.data.SectionData
import com.elnenor.uikit.torlaNia.textType.type8.FTextSnippetDataType8
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecommendedPlan(
        @SerializedName("header") @Expose val header: SectionData?,
        @SerializedName("snippet") @Expose val snippet: FTextSnippetDataType8?,
) : Serializable
