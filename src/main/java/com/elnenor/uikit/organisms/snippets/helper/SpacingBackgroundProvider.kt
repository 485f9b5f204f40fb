package com.elnenor.uikit.organisms.snippets.helper

/** Snippet data that says whether the spacing around it takes its background colour. */
interface SpacingBackgroundProvider {
    val shouldAddBGColorOfSpacing: Boolean
}
