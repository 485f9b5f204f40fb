/*
 * Forwards bottom-button change events raised by snippet interactions to the plan selection
 * fragment's view model.
 */
package com.elnenor.fitsosports.academy.planSelection.view

import androidx.fragment.app.FragmentActivity
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData

class AcademyPlanInteractionProvider(private val fragment: AcademyPlanSelectionFragment,
                                     activity: FragmentActivity
) : SnippetInteractionProvider (activity, "key_garrania_interaction_safety_info_list") {

    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        // Goes through the fragment because this provider is created inside that view model's own
        // lazy initializer.
        fragment.getAcademyPlanVM().onChangeBottomButtonEvent(data)
    }
}
