/*
 * Callback that a type 3 image-text snippet calls with its bound data when it is clicked.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type3

interface ImageTextType3Interaction {
    fun onImageTextType3Click(snippetData: ImageTextSnippetDataType3?)
}
