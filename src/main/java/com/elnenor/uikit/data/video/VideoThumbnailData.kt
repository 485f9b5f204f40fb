/*
 * An ImageData subtype that adds a nullable bitmap string read from the JSON key "bitmap".
 */
package com.elnenor.uikit.data.video

import com.elnenor.uikit.data.image.ImageData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VideoThumbnailData(@SerializedName("bitmap")
                         @Expose
                         var bitmap: String? = null) : ImageData("")
