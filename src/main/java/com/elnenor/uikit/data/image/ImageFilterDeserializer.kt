package com.elnenor.uikit.data.image

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ImageFilterDeserializer : JsonDeserializer<ImageFilter> {
  override fun deserialize(
    json: JsonElement?,
    typeOfT: Type?,
    context: JsonDeserializationContext?
  ): ImageFilter? {
    // Malformed JSON that raises IllegalStateException or ClassCastException gives a null filter
    // instead of an error.
    return try {
      val jsonObject = json?.asJsonObject
      val filterType = jsonObject?.get("type")?.asString
      filterType?.let {
        // The member named by the type must be an object if present
        jsonObject?.get(it)?.asJsonObject
        when (it) {
          ImageFilter.IMAGE_FILTER_TYPE_GRAYSCALE -> {
            // No filter data is read for grayscale
          }
        }
        // Any type string gives a filter, not only grayscale.
        return ImageFilter(filterType, null)
      }
      // A missing type or a non-object input also gives null.
      null
    } catch (ex: IllegalStateException) {
      null // bad data
    } catch (ex: ClassCastException) {
      null
    }
  }

  companion object
}
