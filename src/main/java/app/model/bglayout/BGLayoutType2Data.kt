/*
 * Gson model for an optional image plus a mutable newWidth that starts at Int.MIN_VALUE.
 */
package app.model.bglayout

import com.elnenor.uikit.data.image.ImageData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BGLayoutType2Data(
        @SerializedName("image") @Expose val image: ImageData? = null,
        var newWidth: Int = Int.MIN_VALUE
)
