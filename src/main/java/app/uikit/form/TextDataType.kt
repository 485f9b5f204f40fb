package app.uikit.form

import com.elnenor.uikit.data.text.TextData
import com.google.gson.reflect.TypeToken

/**
 * Binds TypeToken to TextData and adds no members of its own.
 */
class TextDataType : TypeToken<TextData>()
