/*
 * Holds one snippet from a response: its id, layout config, an untyped payload and its snippet
 * config. Gson parses it through SnippetJsonDeserializer because of the JsonAdapter annotation,
 * not through the default reflective mapping.
 */
package com.elnenor.uikit.snippets

import com.elnenor.uikit.organisms.snippets.models.LayoutData
import com.elnenor.uikit.utils.SnippetJsonDeserializer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(SnippetJsonDeserializer::class)
open class SnippetResponseData(
    @SerializedName("id") @Expose val id: String?,
    @SerializedName(LAYOUT_DATA_KEY) @Expose val layoutData: LayoutData?,
    @SerializedName(DATA_KEY) @Expose val snippetData: Any?,
    @SerializedName(SNIPPET_DATA_KEY) @Expose val snippetConfig: SnippetConfig?,
) : Serializable {

    /**
     * The JSON key names. SNIPPET_DATA_KEY maps to snippetConfig and DATA_KEY maps to the
     * snippetData payload.
     */
    companion object {
        const val ID_KEY = "id"
        const val LAYOUT_DATA_KEY = "layout_config"
        const val SNIPPET_DATA_KEY = "snippet_config"
        const val DATA_KEY = "data"
    }
}
