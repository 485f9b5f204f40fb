/*
 * Callback for taps on an image-text type 31 snippet, where the data passed in may be null.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import com.elnenor.uikit.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31

interface ImageTextType31ClickListener {
    fun onImageTextType31Click(data: ImageTextSnippetDataType31?)
}
