package ui.callbacks

import com.elnenor.uikit.SnippetActionData

/**
 * Registers snippet action data with the implementer.
 */
interface Registrable {
    fun register(snippetActionData: SnippetActionData)
}
