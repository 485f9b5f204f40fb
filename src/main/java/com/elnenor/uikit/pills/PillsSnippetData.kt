package com.elnenor.uikit.pills

/** Snippet data of a pills rail; the snippet curator adds no list item for it. */
interface PillsSnippetData
