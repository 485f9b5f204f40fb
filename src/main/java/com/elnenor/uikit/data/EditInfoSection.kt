/*
 * A SectionData subtype pairing a typed snippet with edit_info_data kept as a raw JsonObject,
 * which stays null when absent.
 */
package com.elnenor.uikit.data

import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EditInfoSection(
    @SerializedName("snippet")
    @Expose
    val snippet: V2ImageTextSnippetDataType31?,
    @SerializedName("edit_info_data")
    @Expose
    val editInfoData: JsonObject? = null
) : SectionData()
