/*
 * Callback that receives a possibly null ImageTextSnippetDataType8 on a click.
 */
package telnoTia

import com.elnenor.uikit.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8

interface ImageTextType8ClickListener {
    fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
}
