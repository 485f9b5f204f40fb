package com.elnenor.uikit

/**
 * The interactions every snippet list shares; BaseSnippetInteractionProvider declares them, so a
 * screen's provider or view model is one of these.
 */
interface CommonSnippetInteraction
