package app.uikit.form

import com.elnenor.uikit.data.textfield.TextFieldData
import com.google.gson.reflect.TypeToken

/**
 * Binds TypeToken to TextFieldData and adds no members of its own.
 */
class TextFieldDataType : TypeToken<TextFieldData>()
