/*
 * Callback that receives a possibly null FTextSnippetDataType10 on a click.
 */
package textSnippet

import com.elnenor.uikit.torlaNia.textType.type10.FTextSnippetDataType10

interface TextSnippetClickListener {
    fun onFTextSnippetType10Clicked(data: FTextSnippetDataType10?)
}
