/*
 * A form field that can also be toggled and that keeps a selection state.
 */
package com.elnenor.uikit.data.textfield

interface CheckableFormFieldData : FormFieldData {

    var checkable: Boolean
    var isSelected: Boolean
    override var id: String?
}
