package app.uikit.form

import com.elnenor.uikit.organisms.snippets.checkbox.type1.CheckBoxModel
import com.google.gson.reflect.TypeToken

/**
 * Binds TypeToken to CheckBoxModel and adds no members of its own.
 */
class CheckBoxModelType : TypeToken<CheckBoxModel>()
