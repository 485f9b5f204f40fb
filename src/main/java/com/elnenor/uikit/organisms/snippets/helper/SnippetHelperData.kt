package com.elnenor.uikit.organisms.snippets.helper

/** Marks data that a snippet uses for one of its parts rather than for a snippet of its own. */
interface SnippetHelperData
