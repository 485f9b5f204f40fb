/*
 * Callback run on a click of a type-18 image-text snippet; it receives that snippet's data.
 */
package app.uikit.snippet18

import com.elnenor.uikit.torlaNia.type18.FImageTextSnippetDataType18

interface SnippetClickListener {
    fun onFImageTextSnippetType18Click(data: FImageTextSnippetDataType18)
}

