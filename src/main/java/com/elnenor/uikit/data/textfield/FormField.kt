/*
 * One entry of a form as parsed from JSON: its type string, its id, and the typed payload that
 * FormFieldDeserializer builds for it.
 */
package com.elnenor.uikit.data.textfield

import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(value = FormFieldDeserializer::class)
class FormField(
    @Expose @SerializedName(value = "type") val type: String?,
    @Expose @SerializedName(value = "id") val id: String?,
    val formFieldData: Any?
) : Serializable, UniversalRvData, SnippetMarker {
    /**
     * Key names the deserializer reads from each form-field JSON object.
     */
    companion object {
        const val TYPE_KEY = "type"
        const val ID = "id"
    }
}
