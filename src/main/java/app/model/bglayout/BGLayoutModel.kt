/*
 * Wraps one background-layout payload filled by BGLayoutDeserializer, which Gson uses for this
 * class, so bgLayoutData is held as Any?.
 */
package app.model.bglayout

import com.elnenor.uikit.organisms.snippets.models.BGLayoutDeserializer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(
    BGLayoutDeserializer::class
)
data class BGLayoutModel(
    @SerializedName("type") @Expose val bgLayoutData: Any? = null
) {
    companion object
}
