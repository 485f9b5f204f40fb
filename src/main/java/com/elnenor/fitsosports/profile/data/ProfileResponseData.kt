/*
 * Top-level profile response. The items list and the bottom_sections list share the
 * ProfileItemArtifact shape, and header_data is parsed as HeaderData.
 */
package com.elnenor.fitsosports.profile.data

import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A missing list key leaves that property null rather than an empty list, so callers must handle
 * both cases.
 */
data class ProfileResponseData(
    @SerializedName("items")
    @Expose
    val profileItems: ArrayList<ProfileItemArtifact>?,
    @SerializedName("bottom_sections")
    @Expose
    val bottomSectionItems: ArrayList<ProfileItemArtifact>?,
    @SerializedName("header_data")
    @Expose
    val header: HeaderData?
) : BaseTrackingData()
