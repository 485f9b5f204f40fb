package app.uikit.form

import com.elnenor.uikit.data.textfield.TextFieldData
import nm.a_2

/**
 * Binds a_2 to TextFieldData and adds no members of its own.
 */
class TextFieldDataType : a_2<TextFieldData>()
