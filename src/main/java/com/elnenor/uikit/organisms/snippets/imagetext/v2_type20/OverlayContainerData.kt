/*
 * Plain Gson data holder for an overlay's optional image and title. It reads them from the JSON
 * keys "image" and "title" and exposes them through ImageTextInterface.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type20

import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.ImageTextInterface
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OverlayContainerData(
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("title") @Expose override val titleData: TextData? = null
) : Serializable, ImageTextInterface
