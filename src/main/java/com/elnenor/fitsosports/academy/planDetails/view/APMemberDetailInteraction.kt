/*
 * Sends bottom-button change events from snippets to the member details fragment's plan view
 * model. All other interactions keep the handling inherited from SnippetInteractionProvider.
 */
package com.elnenor.fitsosports.academy.planDetails.view

import androidx.fragment.app.FragmentActivity
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData

class APMemberDetailInteraction(private val fragment: APMemberDetailsFragment, activity: FragmentActivity):
    SnippetInteractionProvider(activity, "key_garrania_interaction_safety_info_list") {

    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        fragment.getPlanViewModel().onChangeBottomButtonEvent(data)
    }

}
