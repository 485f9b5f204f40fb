/*
 * Gson-mapped profile edit reply with nullable display picture and default image strings, on top
 * of ResponseModel's fields.
 */
package com.elnenor.fitsosports.editProfile

import com.elnenor.datakit.utils.models.ResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EditProfileResponse(
    @Expose @SerializedName("display_picture") val displayPicture: String?,
    @Expose @SerializedName("default_image") val defaultImage: String?,
): ResponseModel()
