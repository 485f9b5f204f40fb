/*
 * Header payload read through HeaderJsonDeserializer; the type string stays private and data is
 * held as Any?, so readers must cast it.
 */
package app.model.bglayout

import com.elnenor.uikit.utils.HeaderJsonDeserializer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(
    HeaderJsonDeserializer::class
)
data class SnippetHeaderResponseData(
    @SerializedName("type") @Expose
    private val type: String?,
    val data: Any?
) {
    companion object
}
