/*
 * Snippet interaction for the personal-info section. It keeps the base provider's key and optional
 * handler, but every click action event is forwarded with its click data to the fragment's plan
 * view model in place of the inherited handling.
 */
package com.elnenor.fitsosports.academy.planDetails.view

import androidx.fragment.app.FragmentActivity
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetInteractionProviderHandler

class PersonalInfoSnippetInteraction(handler: SnippetInteractionProviderHandler?, private val fragment: APMemberDetailsFragment, activity: FragmentActivity): SnippetInteractionProvider(
    activity, "key_garrania_interaction_source_membership", handler = handler) {
    override fun handleClickActionEvent(event: Any?, snippetClickHandlerData: SnippetClickHandlerData?) {
        fragment.getPlanViewModel().handleClickActionEvent(event, snippetClickHandlerData)
    }
}
