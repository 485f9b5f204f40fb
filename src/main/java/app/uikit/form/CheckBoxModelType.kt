package app.uikit.form

import com.elnenor.uikit.organisms.snippets.checkbox.type1.CheckBoxModel
import nm.a_2

/**
 * Binds a_2 to CheckBoxModel and adds no members of its own.
 */
class CheckBoxModelType : a_2<CheckBoxModel>()
