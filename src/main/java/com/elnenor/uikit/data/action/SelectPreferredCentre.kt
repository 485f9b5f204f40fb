/*
 * Action model for picking a preferred centre, with display parts (title, subtitle, image, rating
 * and tag), the chosen centre and sport ids, and a PreferredCenterData snippet.
 */
package com.elnenor.uikit.data.action

import com.elnenor.uikit.data.PreferredCenterData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor, and any
 * property may be left out.
 */
data class SelectPreferredCentre(
    @Expose @SerializedName("id") val pageType: Int? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("rating") val rating: TagData? = null,
    @Expose @SerializedName("tag") val tag: TagData? = null,
    @Expose @SerializedName("preferred_center_id") val preferredCenterId: Int? = null,
    @Expose @SerializedName("preferred_sport_id") val preferredSportId: Int? = null,
    @Expose @SerializedName("snippet_data") val snippetData: PreferredCenterData? = null
) : ActionData
