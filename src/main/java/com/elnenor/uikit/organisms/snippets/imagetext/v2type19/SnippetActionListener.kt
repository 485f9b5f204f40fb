/*
 * Declares the callback the snippet view uses to report image taps.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type19

interface SnippetActionListener {
    fun onZV2ImageTextSnippetType19Clicked(snippetData: V2ImageTextSnippetDataType19?)
}
