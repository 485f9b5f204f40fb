/*
 * A function object that passes a clicked action to the fragment's plan view model. The click data
 * passed along has every field null except the final one, which is true.
 */
package com.elnenor.fitsosports.academy.planDetails.view

import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.data.action.ActionItemData

internal class PersonalInfoActionHandler(private val fragment: APMemberDetailsFragment): (ActionItemData?) -> Unit {
    override fun invoke(it: ActionItemData?) {
        fragment.getPlanViewModel().handleClickActionEvent(it,
            SnippetClickHandlerData(null, null, null, null, null, null, null, true)
        )
    }
}
