package com.elnenor.fitsosports.bookings.selectMembers.view

import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.snippets.BuddyItemSnippet
import com.elnenor.uikit.snippets.ProBuddyHeaderSnippet
import com.elnenor.uikit.utils.rv.viewrenderer.AddProBuddyViewRenderer

/**
 * Combines the snippet interaction callbacks used by the select members screen.
 */
interface BaseSelectMemberInteraction: BaseSnippetInteractionProvider,
    BuddyItemSnippet.Listener, ProBuddyHeaderSnippet.Interaction,
    AddProBuddyViewRenderer.ButtonClickListener
