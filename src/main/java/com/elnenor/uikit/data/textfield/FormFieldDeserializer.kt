/*
 * Turns a form-field JSON object into a FormField: it reads the type, maps that type to a Gson
 * type token, and parses the payload stored under the key the type names.
 */
package com.elnenor.uikit.data.textfield

import app.uikit.form.CheckBoxModelType
import app.uikit.form.TextDataType
import app.uikit.form.TextFieldDataType
import shared.SharedResources
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class FormFieldDeserializer : JsonDeserializer<Any?> {

    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Any? {

        val jsonObject = json?.asJsonObject

        val typeElement = jsonObject?.get(FormField.TYPE_KEY)
        val idElement = jsonObject?.get(FormField.ID)
        val typeString = typeElement?.asString
        // For example, type "checkbox" reads the object under "checkbox". Any other or missing
        // type gives no token, so the payload stays null while the FormField keeps its type and
        // id.
        val deserializeType = when (typeString) {
            "textfield" -> TextFieldDataType().type
            "label" -> TextDataType().type
            "checkbox" -> CheckBoxModelType().type
            else -> null
        }

        // The field payload is stored under a key named after its type
        val formFieldJson: JsonElement? =
            if (jsonObject != null && typeString != null) jsonObject.get(typeString) else null

        val formFieldData: Any? = if (typeString != null && deserializeType != null) {
            // Null when no cached model exists.
            SharedResources.cachedModel?.gson()?.fromJson<Any?>(formFieldJson, deserializeType)
        } else {
            null
        }

        // The outer id overrides any id inside the payload.
        if (formFieldData is FormFieldData && idElement != null) {
            formFieldData.id = idElement.asString
        }

        return FormField(typeElement?.asString, idElement?.asString, formFieldData)
    }
}
