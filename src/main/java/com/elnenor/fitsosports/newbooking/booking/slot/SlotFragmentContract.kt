/*
 * Gathers several click and interaction listener types into one contract for the slot screen, plus
 * one call that resets the footer button.
 */
package com.elnenor.fitsosports.newbooking.booking.slot

import app.interaction.ViewInteraction
import app.slots.SlotClickListener
import app.snippet.imagetext33.ImageTextType33Interaction
import app.snippet.imagetext7.FImageTextType7ClickListener
import com.elnenor.uikit.organisms.snippets.textbutton.type3.ZTextButtonSnippetType3

interface SlotFragmentContract : SlotClickListener, ViewInteraction, FImageTextType7ClickListener, ImageTextType33Interaction, ZTextButtonSnippetType3.Interaction {
    fun resetFooterButton(disable: Boolean)
}
