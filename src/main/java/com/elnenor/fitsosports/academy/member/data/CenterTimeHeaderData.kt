/*
 * Header of a center time entry. Its image and title come from the image and title keys and are
 * exposed through ImageTextInterface, so code typed against that interface can read them.
 */
package com.elnenor.fitsosports.academy.member.data

import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.ImageTextInterface
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CenterTimeHeaderData(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
) : Serializable, ImageTextInterface
