package listener

import android.widget.CompoundButton
import com.elnenor.uikit.organisms.snippets.checkbox.type1.CheckBoxModel
import com.elnenor.uikit.organisms.snippets.checkbox.type1.CheckboxSnippet

/** Keeps a form checkbox's model in step with the box and hands the changed field to the form. */
class CheckChangeListener(
    private val model: CheckBoxModel,
    private val snippet: CheckboxSnippet
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        model.isChecked = isChecked
        snippet.formFieldInteraction?.handleFormField(model)
    }
}
