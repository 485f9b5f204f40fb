package app.uikit.form

import com.elnenor.uikit.data.text.TextData
import nm.a_2

/**
 * Binds a_2 to TextData and adds no members of its own.
 */
class TextDataType : a_2<TextData>()
