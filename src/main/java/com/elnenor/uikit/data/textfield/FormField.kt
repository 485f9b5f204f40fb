package com.elnenor.uikit.data.textfield

import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.io.Serializable
import km.a_2
import km.b_2
import km.c_2

/**
 * The concrete class of formFieldData depends on type, so it is typed Any?; it stays null for an
 * unrecognised type.
 */
@b_2(value = FormFieldDeserializer::class)
class FormField(
    @a_2 @c_2(value = "type") val type: String?,
    @a_2 @c_2(value = "id") val id: String?,
    val formFieldData: Any?
) : Serializable, UniversalRvData, SnippetMarker {
    /**
     * Keys that FormFieldDeserializer reads from the field's JSON object.
     */
    companion object {
        const val TYPE_KEY = "type"
        const val ID = "id"
    }
}
