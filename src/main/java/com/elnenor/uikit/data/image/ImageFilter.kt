/*
 * A filter is named by a type string and may carry data. Gson builds it through
 * ImageFilterDeserializer, which always passes null data.
 */
package com.elnenor.uikit.data.image

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@JsonAdapter(ImageFilterDeserializer::class)
class ImageFilter(val type: String, val data: Any?) : Serializable {
  companion object {
    const val GRAYSCALE_NO_SATURATION = 0f
    const val IMAGE_FILTER_TYPE_GRAYSCALE = "grayscale"
  }
}
